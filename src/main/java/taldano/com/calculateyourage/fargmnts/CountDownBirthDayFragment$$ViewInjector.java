/*
 * Binds the five arc views in a CountDownBirthDayFragment layout to the fragment's fields, and
 * clears those fields again. inject looks up each view by id through the finder and casts it to
 * the field's type. reset sets the same five fields back to null.
 */
package taldano.com.calculateyourage.fargmnts;

import android.view.View;

import butterknife.ButterKnife;

import calculate.your.age.R;

public class CountDownBirthDayFragment$$ViewInjector<T extends CountDownBirthDayFragment>
        implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The view with id arc_m goes into the field arc_weeks. The quoted text names that field
        // in the error the finder raises when the view is missing.
        View view = finder.findRequiredView(source, R.id.arc_m, "field 'arc_weeks'");
        target.arc_weeks = finder.castView(view, R.id.arc_m, "field 'arc_weeks'");
        view = finder.findRequiredView(source, R.id.arc_day, "field 'arc_day'");
        target.arc_day = finder.castView(view, R.id.arc_day, "field 'arc_day'");
        view = finder.findRequiredView(source, R.id.arc_hours, "field 'arc_hrs'");
        target.arc_hrs = finder.castView(view, R.id.arc_hours, "field 'arc_hrs'");
        view = finder.findRequiredView(source, R.id.arc_min, "field 'arc_min'");
        target.arc_min = finder.castView(view, R.id.arc_min, "field 'arc_min'");
        view = finder.findRequiredView(source, R.id.arc_sec, "field 'arc_sec'");
        target.arc_sec = finder.castView(view, R.id.arc_sec, "field 'arc_sec'");
    }

    public void reset(T target) {
        target.arc_weeks = null;
        target.arc_day = null;
        target.arc_hrs = null;
        target.arc_min = null;
        target.arc_sec = null;
    }
}
