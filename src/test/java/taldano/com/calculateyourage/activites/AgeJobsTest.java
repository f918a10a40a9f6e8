/*
 * Drives the age sections as a user against a today of 2024-03-20. It picks a birth date through
 * the calendar chooser and a picker, waits for the arcs with Ui.settle, then checks text and arc
 * values. The Gregorian 2000-01-15 and the Hijri 1420/9/1 are the reference ages in every test.
 * Ui.save stores a pick beforehand whenever a test starts past the chooser.
 */
package taldano.com.calculateyourage.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;

import calculate.your.age.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import taldano.com.calculateyourage.Ui;
import taldano.com.calculateyourage.models.AppPrefes;

/** Jobs 2, 3, 5 and 13: the age from a picked date, and the side-by-side compare. */
@RunWith(RobolectricTestRunner.class)
public class AgeJobsTest {

    /**
     * Every test sees noon of 2024-03-20 as now; the hours still come from whole days, 8831 × 24 =
     * 211944, so the noon adds nothing.
     */
    @Rule
    public Ui.Today today = new Ui.Today();

    @Test
    public void ageFromAGregorianBirthDate() throws Exception {
        Fragment section = Ui.shown(Ui.drawer());
        Ui.choose(0);
        // Months here are zero-based, so 0 is January: from 2000-01-15 to 2024-03-20 is 24 years,
        // then 2 months to 03-15, then 5 days.
        Ui.gregorian(section.getChildFragmentManager(), 2000, 0, 15);
        Ui.settle();

        View v = section.getView();
        assertEquals("You are 24 years, 2 months and 5 days old", Ui.text(v, R.id.your_age));
        assertEquals("290/290", Ui.arc(v, R.id.arc_m));
        // 8831 days: 24 years with 6 leap days, 2000 to 2020, make 8766, plus 16 + 29 + 20 from
        // January 15 to March 20 of leap 2024. Hours, minutes and seconds multiply on by 24, 60
        // and 60.
        assertEquals("8831/8831", Ui.arc(v, R.id.arc_day));
        assertEquals("211944/211944", Ui.arc(v, R.id.arc_hours));
        assertEquals("12716640/12716640", Ui.arc(v, R.id.arc_min));
        assertEquals("762998400/762998400", Ui.arc(v, R.id.arc_sec));
        // 301 is the number of days from 2024-03-20 to the next birthday, 2025-01-15.
        assertEquals("301", Ui.text(v, R.id.birth));

        // Cleared so that the null check below sees only dialogs of the second start, which opens
        // on the saved age without asking for a calendar again.
        ShadowDialog.reset();
        View replayed = Ui.shown(Ui.drawer()).getView();
        assertEquals("You are 24 years, 2 months and 5 days old", Ui.text(replayed, R.id.your_age));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ageFromAHijriBirthDate() throws Exception {
        Fragment section = Ui.shown(Ui.drawer());
        Ui.choose(1);
        // The Hijri picker takes months 1 to 12, so 9 is the ninth Hijri month.
        Ui.hijri(section.getChildFragmentManager(), 1420, 9, 1);
        Ui.settle();

        View v = section.getView();
        // The age is counted in Hijri units: 25 years, 0 months and 9 days after 1420/9/1 puts
        // today at 1445/9/10, hence 300 months.
        assertEquals("You are 25 years, 0 months and 9 days old", Ui.text(v, R.id.your_age));
        assertEquals("300/300", Ui.arc(v, R.id.arc_m));
        // 8868 days is 37 more than from 2000-01-15, so 1420/9/1 falls on 1999-12-09.
        assertEquals("8868/8868", Ui.arc(v, R.id.arc_day));
        assertEquals("346", Ui.text(v, R.id.birth));
        AppPrefes app = new AppPrefes(RuntimeEnvironment.getApplication(), "app");
        assertEquals(1, app.getIntData("type"));
        assertEquals(1420, app.getIntData("year"));
        // Stored zero-based: the picker's 9 is saved as 8.
        assertEquals(8, app.getIntData("month"));
    }

    @Test
    public void theHijriMenuItemOpensTheHijriPicker() {
        // With a saved date the drawer starts without the chooser.
        Ui.save(2000, 0, 15, 0);
        NoDrawerHeader drawer = Ui.drawer();
        shadowOf(drawer).clickMenuItem(R.id.action_hijri);
        Ui.idle();
        assertNotNull(Ui.shown(drawer).getChildFragmentManager().findFragmentByTag("arab_date_dialog"));
    }

    @Test
    public void compareTwoDatesSideBySide() throws Exception {
        Ui.save(2000, 0, 15, 0);
        NoDrawerHeader drawer = Ui.drawer();
        Ui.section(drawer, R.string.section_three);
        CompareTowDateActivity section = (CompareTowDateActivity) Ui.shown(drawer);
        View v = section.getView();

        // Each side opens the chooser with a tap; the first side takes the Gregorian date and the
        // second the Hijri one, so the sides hold 290 and 300 months.
        Ui.tap(v.findViewById(R.id.date_one));
        Ui.choose(0);
        Ui.gregorian(section.getChildFragmentManager(), 2000, 0, 15);
        Ui.tap(v.findViewById(R.id.date_tow));
        Ui.choose(1);
        Ui.hijri(section.getChildFragmentManager(), 1420, 9, 1);
        Ui.settle();

        assertEquals("You are 24 years, 2 months and 5 days old", Ui.text(v, R.id.date_one));
        assertEquals("You are 25 years, 0 months and 9 days old", Ui.text(v, R.id.date_tow));
        assertEquals("290/290", Ui.arc(v, R.id.arc_m));
        assertEquals("762998400/762998400", Ui.arc(v, R.id.arc_sec));
        assertEquals("300/300", Ui.arc(v, R.id.arc_m_s));
        assertEquals("766195200/766195200", Ui.arc(v, R.id.arc_sec_s));
        int green = drawer.getResources().getColor(R.color.md_green_500);
        int primary = drawer.getResources().getColor(R.color.primary);
        // The second side, with more months, gets the green stroke, and the first keeps the
        // primary colour.
        assertEquals(primary, section.arc_sec.getFinishedStrokeColor());
        assertEquals(green, section.arc_sec_s.getFinishedStrokeColor());
    }

    @Test
    public void checkGreensTheSideWithMoreMonthsAndATieGoesToTheSecond() {
        Ui.save(2000, 0, 15, 0);
        NoDrawerHeader drawer = Ui.drawer();
        Ui.section(drawer, R.string.section_three);
        CompareTowDateActivity section = (CompareTowDateActivity) Ui.shown(drawer);
        int green = drawer.getResources().getColor(R.color.md_green_500);
        int primary = drawer.getResources().getColor(R.color.primary);

        // With only the month maxima changed, 12 against 11 makes all five arcs of the first side
        // green.
        section.arc_month.setMax(12);
        section.arc_month_s.setMax(11);
        section.check();
        for (int i = 0; i < 5; i++) {
            assertEquals(green, section.dateoneviews.get(i).getFinishedStrokeColor());
            assertEquals(primary, section.datetowviews.get(i).getFinishedStrokeColor());
        }
        // At 12 and 12 the tie moves the green to the second side.
        section.arc_month_s.setMax(12);
        section.check();
        for (int i = 0; i < 5; i++) {
            assertEquals(primary, section.dateoneviews.get(i).getFinishedStrokeColor());
            assertEquals(green, section.datetowviews.get(i).getFinishedStrokeColor());
        }
    }

    @Test
    public void quickAgeScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity opens the Gregorian picker by itself at start, so the test picks a date
        // without a tap.
        Ui.gregorian(main.getSupportFragmentManager(), 2000, 0, 15);
        Ui.settle();

        View v = main.getWindow().getDecorView();
        assertEquals("You are 24 years, 2 months and 5 days old", Ui.text(v, R.id.age));
        assertEquals("8831", Ui.text(v, R.id.day));
        assertEquals("211944", Ui.text(v, R.id.hrs));
        assertEquals("12716640", Ui.text(v, R.id.min));
        assertEquals("762998400", Ui.text(v, R.id.sec));
        assertEquals("290", Ui.text(v, R.id.mnth));
        assertEquals("301", Ui.text(v, R.id.bith_day_no));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("date_dialog"));
        Ui.tap(v.findViewById(R.id.share));
        android.content.Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(DesingFragmentsParent.class.getName(), card.getComponent().getClassName());
        // The card designer receives the age as the fourth item of its "array" extra.
        assertEquals("You are 24 years, 2 months and 5 days old", card.getStringArrayExtra("array")[3]);

        // The settings item opens the Gregorian picker again.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
        Ui.idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("date_dialog"));
    }
}
