/*
 * Binds the fragment's contactView to the TextView with id birth when the layout is injected, and
 * clears it on reset so the fragment stops holding that view.
 */
package taldano.com.calculateyourage.fargmnts;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import calculate.your.age.R;

public class BirthDayContactFragment$$ViewInjector<T extends taldano.com.calculateyourage.fargmnts.BirthDayContactFragment>
    implements Injector<T> {

  @Override
  public void inject(Finder finder, final T target, Object source) {
    View view;
    // A missing view fails here, with the quoted field name in the error message.
    view = finder.findRequiredView(source, R.id.birth, "field 'contactView'");
    target.contactView = finder.castView(view, R.id.birth, "field 'contactView'");
  }

  @Override
  public void reset(T target) {
    target.contactView = null;
  }
}
