/*
 * Robolectric tests of the age card screen. Each test first runs open(2000): it saves a birth date
 * of 15 January 2000, taps the first section's share button and builds DesingFragmentsParent from
 * the intent that tap started. The activity goes in card and its content root in v. The tests then
 * drive the card's colour selector, list and input dialogs, image pick and menu, and check what
 * the card shows.
 */
package taldano.com.calculateyourage.fargmnts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import calculate.your.age.R;

import com.afollestad.materialdialogs.DialogAction;
import com.github.lzyzsd.circleprogress.ArcProgress;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import taldano.com.calculateyourage.Ui;
import taldano.com.calculateyourage.activites.DesingFragmentsParent;
import taldano.com.calculateyourage.activites.NoDrawerHeader;

/** Jobs 11 and 12: the age card, opened from section 1's share button. */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {
    @Rule
    public Ui.Today today = new Ui.Today();
    DesingFragmentsParent card;
    View v;

    @Before
    public void openTheCard() throws Exception {
        open(2000);
    }

    /** Saves 15 January of that year, then taps section 1's share button. */
    void open(int year) throws Exception {
        // Month index 0 is January, and type 0 takes the date as Gregorian (SectionJobsTest passes
        // 1 for a Hijri date).
        Ui.save(year, 0, 15, 0);
        NoDrawerHeader drawer = Ui.drawer();
        Ui.settle();
        Ui.tap(Ui.shown(drawer).getView().findViewById(R.id.share));
        card = Robolectric.buildActivity(DesingFragmentsParent.class, shadowOf(drawer).getNextStartedActivity()).setup().get();
        v = card.findViewById(android.R.id.content);
    }

    /** Moves the open colour selector's red, green and blue sliders, then taps OK. */
    static void select(int color) {
        AlertDialog selector = (AlertDialog) ShadowDialog.getLatestDialog();
        // The sliders sit in the first child of the custom view. Children 1 to 3 of that group are
        // used as red, green and blue, each set to a 0 to 255 channel value.
        ViewGroup sliders = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.custom)).getChildAt(0);
        ((SeekBar) sliders.getChildAt(1)).setProgress(Color.red(color));
        ((SeekBar) sliders.getChildAt(2)).setProgress(Color.green(color));
        ((SeekBar) sliders.getChildAt(3)).setProgress(Color.blue(color));
        Ui.tap(selector.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void designTheAgeCard() {
        assertEquals("You are 24 years, 2 months and 5 days old", Ui.text(v, R.id.your_age));
        // Each pair is a value over an arc maximum. 24 years hold 8760 days plus 6 leap days, and
        // 15 January to 20 March 2024 adds 16 + 29 + 20, giving 8831 days. The hours are 8831 × 24
        // = 211944, and each later arc is 60 times the one before.
        assertEquals("290/300 8831/8900 211944/212000 12716640/12716700 762998400/762998400",
                Ui.arc(v, R.id.arc_m, R.id.arc_day, R.id.arc_hours, R.id.arc_min, R.id.arc_sec));

        Ui.tap(v.findViewById(R.id.text));
        select(Color.rgb(200, 10, 20));
        assertEquals(Color.rgb(200, 10, 20), ((android.widget.TextView) v.findViewById(R.id.your_age)).getCurrentTextColor());
        Ui.tap(v.findViewById(R.id.backgrond));
        select(Color.rgb(1, 2, 3));
        assertEquals(Color.rgb(1, 2, 3), ((ColorDrawable) v.findViewById(R.id.main_squre).getBackground()).getColor());

        ArcProgress arc = (ArcProgress) v.findViewById(R.id.arc_sec);
        // List items 0, 1 and 2 set the unfinished stroke, the finished stroke and the text
        // colour. Blue 30 + item keeps the three colours apart.
        for (int item = 0; item < 3; item++) {
            Ui.tap(v.findViewById(R.id.btn_month));
            Ui.choose(item);
            Ui.tap(Ui.dialog().getActionButton(DialogAction.POSITIVE));
            select(Color.rgb(10, 20, 30 + item));
        }
        assertEquals(Color.rgb(10, 20, 30), arc.getUnfinishedStrokeColor());
        assertEquals(Color.rgb(10, 20, 31), arc.getFinishedStrokeColor());
        assertEquals(Color.rgb(10, 20, 32), arc.getTextColor());

        Ui.tap(v.findViewById(R.id.btn_edit_text));
        Ui.dialog().getInputEditText().setText("Happy birthday");
        Ui.tap(Ui.dialog().getActionButton(DialogAction.POSITIVE));
        assertEquals("Happy birthday", Ui.text(v, R.id.your_age));

        Ui.tap(v.findViewById(R.id.pick_image));
        Intent pick = shadowOf(card).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The reply carries a content Uri and a Bitmap under "data". assertSame requires the
        // thumbnail to show that very Bitmap.
        shadowOf(card).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")).putExtra("data", picture));
        assertSame(picture, ((BitmapDrawable) ((ImageView) v.findViewById(R.id.card_thumbnail_image)).getDrawable()).getBitmap());
    }

    @Test
    public void anAgePastTheSecondsAnIntHoldsFillsTheSecondsArc() throws Exception {
        // Seventy-four years pass 2^31 - 1 seconds (about 68 years), so both value and maximum are
        // expected to stop at Integer.MAX_VALUE.
        open(1950);
        assertEquals("2147483647/2147483647", Ui.arc(v, R.id.arc_sec));
    }

    @Test
    public void saveAndShareTheCard() {
        // The action_settings item saves the card to Pictures/Your Age and then starts a chooser
        // that wraps an ACTION_SEND of that file.
        assertTrue(shadowOf(card).clickMenuItem(R.id.action_settings));
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Your Age").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        Intent chooser = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse("file://" + saved[0].getAbsolutePath()), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
