/*
 * Counts launches in the private "apprater" preferences and shows a rate dialog on the fifth
 * launch and on every later one. Pressing either of its buttons sets a flag that stops both the
 * counting and the prompts. Closing the dialog without a button leaves the flag unset, so the next
 * launch asks again.
 */
package taldano.com.calculateyourage.models;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.annotation.NonNull;

import calculate.your.age.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Counts the app's launches and, from the LAUNCHES_UNTIL_PROMPT-th on, asks to rate the app until
 * the user answers Rate or No thanks.
 */
public class AppRater {
    static final int LAUNCHES_UNTIL_PROMPT = 5;

    public static void app_launched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        // The count rises before the check, so launches one to four only count and the fifth is
        // the first to prompt.
        long launches = prefs.getLong("launch_count", 0) + 1;
        prefs.edit().putLong("launch_count", launches).apply();
        if (launches >= LAUNCHES_UNTIL_PROMPT) {
            showRateDialog(context, prefs);
        }
    }

    static void showRateDialog(final Context context, final SharedPreferences prefs) {
        new MaterialDialog.Builder(context)
                .title(R.string.rate_title)
                .content(R.string.rate_message)
                .positiveText(R.string.rate)
                .negativeText(R.string.no_thanks)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Set for either button, so No thanks ends the prompts just as Rate does;
                        // only Rate also opens the store page of this package.
                        prefs.edit().putBoolean("dontshowagain", true).apply();
                        if (which == DialogAction.POSITIVE) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + context.getPackageName())));
                        }
                    }
                })
                .show();
    }
}
