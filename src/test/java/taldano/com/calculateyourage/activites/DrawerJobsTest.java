/*
 * Starts the drawer activity as a user would and checks its header, its section list and its first
 * section. It also checks the share section's intent and how the rate prompt counts launches. Each
 * Ui.drawer call is a fresh launch that counts toward the prompt. Ui.save stores a Gregorian or
 * Hijri birth date beforehand, so no chooser opens.
 */
package taldano.com.calculateyourage.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import calculate.your.age.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import taldano.com.calculateyourage.Ui;
import taldano.com.calculateyourage.models.AppRater;

/** Jobs 1, 9 and 10: the drawer, its share section and the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {

    @Rule
    public Ui.Today today = new Ui.Today();

    @Test
    public void openTheAppShowsHeaderSectionsAndTheFirstSection() throws Exception {
        Ui.save(2000, 0, 15, 0);
        NoDrawerHeader drawer = Ui.drawer();
        Ui.settle();

        // The header shows the saved Gregorian date with its weekday; the two spaces after the
        // weekday are part of the expected text.
        assertEquals("Saturday  15 January 2000", Ui.text(Ui.panel(drawer), R.id.your_age));
        for (int title : new int[]{R.string.section_one, R.string.section_tow, R.string.section_three,
                R.string.section_4, R.string.section_5, R.string.section_6, R.string.share}) {
            assertNotNull(Ui.find(Ui.panel(drawer), drawer.getString(title)));
        }
        Fragment first = drawer.getSupportFragmentManager().getFragments().get(0);
        // The first section is the circle-progress one, and its title becomes the activity's
        // title.
        assertTrue(first instanceof CireclProgressActivity && first.isVisible());
        assertEquals(drawer.getString(R.string.section_one), drawer.getTitle());
        assertEquals("You are 24 years, 2 months and 5 days old", Ui.text(first.getView(), R.id.your_age));
    }

    @Test
    public void headerFormatsAHijriDateAsHijri() {
        // Month 8 is stored zero-based, so the header shows it as 9; Thursday is the weekday of
        // 1999-12-09, the Gregorian day the age tests give for 1420/9/1.
        Ui.save(1420, 8, 1, 1);
        assertEquals("Thursday 01 9 1420", Ui.text(Ui.panel(Ui.drawer()), R.id.your_age));
    }

    @Test
    public void shareSendsTheStoreLinkOfThePackage() {
        Ui.save(2000, 0, 15, 0);
        NoDrawerHeader drawer = Ui.drawer();
        Ui.section(drawer, R.string.share);
        Intent sent = shadowOf(drawer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Hey check out my app at: https://play.google.com/store/apps/details?id=calculate.your.age",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ratePromptShowsAfterTheLaunchesAndRateOpensTheStore() {
        Ui.save(2000, 0, 15, 0);
        // Four launches pass without a dialog, and the fifth start below is the first to prompt.
        for (int i = 1; i < 5; i++) {
            Ui.drawer();
            assertNull(ShadowDialog.getLatestDialog());
        }
        NoDrawerHeader drawer = Ui.drawer();
        MaterialDialog prompt = Ui.dialog();
        assertEquals(drawer.getString(R.string.rate_title), prompt.getTitleView().getText().toString());
        // Rate opens the store page through the market scheme and sets the flag, so after the
        // reset a sixth start shows nothing.
        Ui.tap(prompt.getActionButton(DialogAction.POSITIVE));
        Intent store = shadowOf(drawer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=calculate.your.age", store.getDataString());

        ShadowDialog.reset();
        Ui.drawer();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anUnansweredPromptComesBackAndNoThanksEndsIt() {
        Ui.save(2000, 0, 15, 0);
        NoDrawerHeader drawer = Ui.drawer();
        // The drawer start above counted as launch one, so these calls make launches two to five,
        // and the fifth opens the prompt.
        for (int i = 1; i < 5; i++) {
            AppRater.app_launched(drawer);
        }
        // Cancelling presses no button, so the flag stays unset and the sixth launch asks again.
        Ui.dialog().cancel();
        AppRater.app_launched(drawer);
        MaterialDialog again = Ui.dialog();
        assertEquals(drawer.getString(R.string.rate_title), again.getTitleView().getText().toString());
        Ui.tap(again.getActionButton(DialogAction.NEGATIVE));
        // No thanks starts no activity but still sets the flag, so the seventh launch shows no
        // prompt.
        assertNull(shadowOf(drawer).getNextStartedActivity());
        ShadowDialog.reset();
        AppRater.app_launched(drawer);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
