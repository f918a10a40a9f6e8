/*
 * Collects a fragment manager, an optional target fragment and a style, then shows the Hijri
 * picker with them. Each setter returns the builder, so calls can be chained before show().
 */
package taldano.com.hijridatepicker.picker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Shows an ArabDatePickerDialogFragment in the given manager, handing the picked Hijri date to the
 * target fragment.
 */
public class ArabDatePickerBuilder {
    private FragmentManager manager;
    private Fragment targetFragment;
    private int styleResId;

    public ArabDatePickerBuilder setFragmentManager(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    public ArabDatePickerBuilder setTargetFragment(Fragment targetFragment) {
        this.targetFragment = targetFragment;
        return this;
    }

    public ArabDatePickerBuilder setStyleResId(int styleResId) {
        this.styleResId = styleResId;
        return this;
    }

    /**
     * The manager must be set before this is called, and a style that was never set stays 0.
     * Without a target fragment, the picked date goes to the activity if that implements the
     * handler. The dialog can be found again in the manager under the tag "arab_date_dialog".
     */
    public void show() {
        ArabDatePickerDialogFragment fragment = ArabDatePickerDialogFragment.newInstance(styleResId);
        if (targetFragment != null) {
            fragment.setTargetFragment(targetFragment, 0);
        }
        fragment.show(manager, "arab_date_dialog");
    }
}
