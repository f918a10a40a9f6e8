/*
 * Starts the app's launcher activity under Robolectric and prints a text outline of its first
 * screen. The outline covers each visible text, each arc's progress and maximum and, if a material
 * list dialog is showing, its title and items. The walk descends the whole view tree and names
 * views by their resource entry names.
 */
package taldano.com.calculateyourage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import taldano.com.calculateyourage.views.ArcProgress;

/**
 * The README's start command: Android (Robolectric) starts the manifest's launcher activity and
 * this prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The launch intent names the activity that the manifest marks as launcher, so the test
        // follows the manifest and not a fixed class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "");
        // A dialog opened during start-up is not part of the activity's decor view, so it is
        // printed separately.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof MaterialDialog && dialog.isShowing()) {
            MaterialDialog chooser = (MaterialDialog) dialog;
            System.out.println("== dialog: " + chooser.getTitleView().getText());
            for (int i = 0; i < chooser.getListView().getAdapter().getCount(); i++) {
                System.out.println("  - " + chooser.getListView().getAdapter().getItem(i));
            }
        }
    }

    static void print(View view, String indent) {
        // A gone view is skipped together with its whole subtree.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        // Only ids in the app's package space, with top byte 0x7f as in 0x7f0a0012, have entry
        // names; framework and generated ids stay nameless, because getResourceEntryName would
        // throw for them.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + (id == null ? "" : id + ": ") + ((TextView) view).getText());
        } else if (view instanceof ArcProgress) {
            ArcProgress arc = (ArcProgress) view;
            System.out.println(indent + id + ": " + arc.getProgress() + " of " + arc.getMax());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children move one step deeper only under named views, so unnamed wrappers add no
                // indentation.
                print(((ViewGroup) view).getChildAt(i), indent + (id == null ? "" : "  "));
            }
        }
    }
}
