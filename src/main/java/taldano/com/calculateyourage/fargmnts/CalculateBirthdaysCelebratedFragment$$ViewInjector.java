/*
 * Binds the counter and the seven weekday arcs of the birthdays fragment to their layout views by
 * id, with one findRequiredView and castView pair per field, and nulls all eight on reset.
 */
package taldano.com.calculateyourage.fargmnts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import calculate.your.age.R;

import com.github.premnirmal.textcounter.CounterView;

import taldano.com.calculateyourage.views.ArcProgress;

public class CalculateBirthdaysCelebratedFragment$$ViewInjector<T extends taldano.com.calculateyourage.fargmnts.CalculateBirthdaysCelebratedFragment>
    implements Injector<T> {

  @Override
  public void inject(Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a missing id fails injection with the quoted field name.
    // castView turns the found View into the field's declared type, CounterView or ArcProgress.
    view = finder.findRequiredView(source, R.id.birth, "field 'counter'");
    target.counter = finder.castView(view, R.id.birth, "field 'counter'");
    view = finder.findRequiredView(source, R.id.arc_sat, "field 'arc_sat'");
    target.arc_sat = finder.castView(view, R.id.arc_sat, "field 'arc_sat'");
    view = finder.findRequiredView(source, R.id.arc_sun, "field 'arc_sun'");
    target.arc_sun = finder.castView(view, R.id.arc_sun, "field 'arc_sun'");
    view = finder.findRequiredView(source, R.id.arc_mon, "field 'arc_mon'");
    target.arc_mon = finder.castView(view, R.id.arc_mon, "field 'arc_mon'");
    view = finder.findRequiredView(source, R.id.arc_tus, "field 'arc_tus'");
    target.arc_tus = finder.castView(view, R.id.arc_tus, "field 'arc_tus'");
    view = finder.findRequiredView(source, R.id.arc_wed, "field 'arc_wed'");
    target.arc_wed = finder.castView(view, R.id.arc_wed, "field 'arc_wed'");
    view = finder.findRequiredView(source, R.id.arc_thu, "field 'arc_thu'");
    target.arc_thu = finder.castView(view, R.id.arc_thu, "field 'arc_thu'");
    view = finder.findRequiredView(source, R.id.arc_fri, "field 'arc_fri'");
    target.arc_fri = finder.castView(view, R.id.arc_fri, "field 'arc_fri'");
  }

  @Override
  public void reset(T target) {
    // Clearing the fields once the view is gone keeps the fragment from holding the old layout.
    // Any field left out here would keep its view alive.
    target.counter = null;
    target.arc_sat = null;
    target.arc_sun = null;
    target.arc_mon = null;
    target.arc_tus = null;
    target.arc_wed = null;
    target.arc_thu = null;
    target.arc_fri = null;
  }
}
