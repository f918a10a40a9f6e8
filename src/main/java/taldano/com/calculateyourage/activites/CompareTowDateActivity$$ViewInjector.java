/*
 * Binds the views of CompareTowDateActivity after its layout is inflated, and unbinds them again.
 * inject finds each required view by id in source, casts it to the field's type and stores it on
 * target. The two date buttons also get click listeners that call dateone and datetow. The two
 * lists use the same ids as the single arc fields, in the order month, day, hours, minutes,
 * seconds. reset puts every bound field back to null.
 */
package taldano.com.calculateyourage.activites;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import calculate.your.age.R;

import com.rey.material.widget.Button;

import taldano.com.calculateyourage.views.ArcProgress;

public class CompareTowDateActivity$$ViewInjector<T extends CompareTowDateActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source; the quoted text names the field
    // in that failure message.
    view = finder.findRequiredView(source, R.id.arc_m, "field 'arc_month'");
    target.arc_month = finder.castView(view, R.id.arc_m, "field 'arc_month'");
    view = finder.findRequiredView(source, R.id.arc_day, "field 'arc_day'");
    target.arc_day = finder.castView(view, R.id.arc_day, "field 'arc_day'");
    view = finder.findRequiredView(source, R.id.arc_hrs, "field 'arc_hrs'");
    target.arc_hrs = finder.castView(view, R.id.arc_hrs, "field 'arc_hrs'");
    view = finder.findRequiredView(source, R.id.arc_min, "field 'arc_min'");
    target.arc_min = finder.castView(view, R.id.arc_min, "field 'arc_min'");
    view = finder.findRequiredView(source, R.id.arc_sec, "field 'arc_sec'");
    target.arc_sec = finder.castView(view, R.id.arc_sec, "field 'arc_sec'");
    view = finder.findRequiredView(source, R.id.arc_m_s, "field 'arc_month_s'");
    target.arc_month_s = finder.castView(view, R.id.arc_m_s, "field 'arc_month_s'");
    view = finder.findRequiredView(source, R.id.arc_day_s, "field 'arc_day_s'");
    target.arc_day_s = finder.castView(view, R.id.arc_day_s, "field 'arc_day_s'");
    view = finder.findRequiredView(source, R.id.arc_hrs_s, "field 'arc_hrs_s'");
    target.arc_hrs_s = finder.castView(view, R.id.arc_hrs_s, "field 'arc_hrs_s'");
    view = finder.findRequiredView(source, R.id.arc_min_s, "field 'arc_min_s'");
    target.arc_min_s = finder.castView(view, R.id.arc_min_s, "field 'arc_min_s'");
    view = finder.findRequiredView(source, R.id.arc_sec_s, "field 'arc_sec_s'");
    target.arc_sec_s = finder.castView(view, R.id.arc_sec_s, "field 'arc_sec_s'");
    view = finder.findRequiredView(source, R.id.date_one, "field 'date_one_button' and method 'dateone'");
    target.date_one_button = finder.castView(view, R.id.date_one, "field 'date_one_button'");
    // view still refers to the date_one button here, so the listener is attached to that button.
    // The debouncing listener drops clicks that follow too closely on one another.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.dateone();
        }
      });
    // Same pattern as the first button, but the listener calls datetow, which routes the picker
    // result to the second set of arcs.
    view = finder.findRequiredView(source, R.id.date_tow, "field 'date_tow_button' and method 'datetow'");
    target.date_tow_button = finder.castView(view, R.id.date_tow, "field 'date_tow_button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.datetow();
        }
      });
    // These ids are the same as arc_month through arc_sec, so the list holds those same views.
    // check walks this list and datetowviews together by index, so both lists must keep the same
    // length and order.
    target.dateoneviews = ButterKnife.Finder.listOf(
        (ArcProgress) finder.findRequiredView(source, R.id.arc_m, "field 'dateoneviews'"), 
        (ArcProgress) finder.findRequiredView(source, R.id.arc_day, "field 'dateoneviews'"), 
        (ArcProgress) finder.findRequiredView(source, R.id.arc_hrs, "field 'dateoneviews'"), 
        (ArcProgress) finder.findRequiredView(source, R.id.arc_min, "field 'dateoneviews'"), 
        (ArcProgress) finder.findRequiredView(source, R.id.arc_sec, "field 'dateoneviews'"));
    target.datetowviews = ButterKnife.Finder.listOf(
        (ArcProgress) finder.findRequiredView(source, R.id.arc_m_s, "field 'datetowviews'"), 
        (ArcProgress) finder.findRequiredView(source, R.id.arc_day_s, "field 'datetowviews'"), 
        (ArcProgress) finder.findRequiredView(source, R.id.arc_hrs_s, "field 'datetowviews'"), 
        (ArcProgress) finder.findRequiredView(source, R.id.arc_min_s, "field 'datetowviews'"), 
        (ArcProgress) finder.findRequiredView(source, R.id.arc_sec_s, "field 'datetowviews'"));
  }

  /**
   * Runs through ButterKnife.reset in the fragment's onDestroyView. Only the fields are cleared;
   * the listeners set on the buttons are left as they are.
   */
  @Override public void reset(T target) {
    target.arc_month = null;
    target.arc_day = null;
    target.arc_hrs = null;
    target.arc_min = null;
    target.arc_sec = null;
    target.arc_month_s = null;
    target.arc_day_s = null;
    target.arc_hrs_s = null;
    target.arc_min_s = null;
    target.arc_sec_s = null;
    target.date_one_button = null;
    target.date_tow_button = null;
    target.dateoneviews = null;
    target.datetowviews = null;
  }
}
