/*
 * Robolectric tests of drawer sections 2, 4, 5 and 6: a live countdown to the next birthday,
 * birthdays counted by weekday, the span between two picked dates, and contacts' birthdays. Each
 * test saves a birth date through Ui, builds the drawer activity, switches to a section and reads
 * its arcs or text. Some tests pin Joda's clock, and reset puts it back after every test.
 */
package taldano.com.calculateyourage.fargmnts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.view.View;

import calculate.your.age.R;

import java.time.Duration;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import taldano.com.calculateyourage.Ui;
import taldano.com.calculateyourage.activites.NoDrawerHeader;

/** Jobs 4, 6, 7 and 8: the countdown, birthdays by weekday, time between dates, contacts. */
@RunWith(RobolectricTestRunner.class)
public class SectionJobsTest {
    /**
     * Arc ids in Saturday-first order, the same order as Untill.Total_Birthdays' counts.
     */
    static final int[] WEEKDAYS = {R.id.arc_sat, R.id.arc_sun, R.id.arc_mon, R.id.arc_tus, R.id.arc_wed, R.id.arc_thu, R.id.arc_fri};
    static final int[] SPAN = {R.id.arc_y, R.id.arc_m, R.id.arc_day, R.id.arc_hours, R.id.arc_min, R.id.arc_sec};

    @After
    public void reset() {
        // Joda goes back to the system clock, so a fixed Joda time set by one test does not reach
        // the next.
        DateTimeUtils.setCurrentMillisSystem();
    }

    static View open(NoDrawerHeader drawer, int section) {
        Ui.section(drawer, section);
        return Ui.shown(drawer).getView();
    }

    static int progress(View v, int id) {
        return ((com.github.lzyzsd.circleprogress.ArcProgress) v.findViewById(id)).getProgress();
    }

    @Test
    public void countdownShowsTheTimeLeftAndGoesDownEachSecond() {
        // Saving 1992 with the month and day twenty days ahead puts the next birthday twenty days
        // away. Joda months are 1-based while Ui.save takes 0-based ones, hence the minus one.
        LocalDate birthday = new LocalDate().plusDays(20);
        Ui.save(1992, birthday.getMonthOfYear() - 1, birthday.getDayOfMonth(), 0);
        NoDrawerHeader drawer = Ui.drawer();
        View v = open(drawer, R.string.section_tow);
        long left = (birthday.toDateTimeAtStartOfDay().getMillis() - System.currentTimeMillis()) / 1000;

        int weeks = progress(v, R.id.arc_m), days = progress(v, R.id.arc_day), hours = progress(v, R.id.arc_hours);
        int minutes = progress(v, R.id.arc_min), seconds = progress(v, R.id.arc_sec);
        // Part of today has passed, so just under 20 days remain: 2 weeks, 5 days and some hours,
        // minutes and seconds.
        assertEquals(2, weeks);
        assertEquals("5/7", Ui.arc(v, R.id.arc_day));
        assertTrue(hours < 24 && minutes < 60 && seconds < 60);
        long shown = (weeks * 7 + days) * 86400L + hours * 3600L + minutes * 60L + seconds;
        // The shown parts are added back into seconds. Up to 2 seconds of slack covers the time
        // between the screen update and the clock reading above.
        assertTrue(shown + " of " + left, Math.abs(left - shown) <= 2);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second later the seconds arc drops by one, wrapping 0 to 59.
        assertEquals((seconds + 59) % 60, progress(v, R.id.arc_sec));

        // Another section replaces the countdown: its timer stops with its view.
        Ui.section(drawer, R.string.section_three);
        // v still holds the replaced countdown's view, and its value must stay the same while 2
        // seconds pass.
        seconds = progress(v, R.id.arc_sec);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(seconds, progress(v, R.id.arc_sec));
    }

    /** Saves that birth date, opens section 4 and waits for its arcs. */
    static View weekdays(int year, int month, int day, int type) throws InterruptedException {
        Ui.save(year, month, day, type);
        View v = open(Ui.drawer(), R.string.section_4);
        Ui.settle();
        return v;
    }

    @Test
    public void birthdaysByWeekdayFromAGregorianAndAHijriDate() throws Exception {
        Ui.fixToday();
        View v = weekdays(2000, 0, 15, 0);
        // There are 24 birthdays. Saturday holds 3 of 24, which is 12.5 truncated to 12, and 4 of
        // 24 is 16.67 truncated to 16.
        assertEquals("24", Ui.text(v, R.id.birth));
        assertEquals("12/100 16/100 16/100 16/100 12/100 12/100 12/100", Ui.arc(v, WEEKDAYS));

        // Type 1 reads the date as Hijri, giving 25 birthdays. The 6 on Tuesday show as 6 of 25,
        // which is 24.
        v = weekdays(1420, 8, 1, 1);
        assertEquals("25", Ui.text(v, R.id.birth));
        assertEquals("12/100 12/100 16/100 24/100 12/100 12/100 12/100", Ui.arc(v, WEEKDAYS));
    }

    @Test
    public void birthdaysByWeekdayOfAChildAndOfABabyWithNone() throws Exception {
        Ui.fixToday();
        // For a ten-year-old each birthday weighs 10, so counts of 1 and 2 show as 10 and 20.
        assertEquals("10/100 20/100 20/100 10/100 10/100 10/100 20/100", Ui.arc(weekdays(2014, 0, 15, 0), WEEKDAYS));

        View v = weekdays(2023, 5, 1, 0);
        // An age of 0 must still give 0 on every arc.
        assertEquals("0", Ui.text(v, R.id.birth));
        assertEquals("0/100 0/100 0/100 0/100 0/100 0/100 0/100", Ui.arc(v, WEEKDAYS));
    }

    @Test
    public void timeBetweenTwoDatesInBothCalendars() throws Exception {
        Ui.save(2000, 0, 15, 0);
        NoDrawerHeader drawer = Ui.drawer();
        Ui.section(drawer, R.string.section_5);
        Fragment section = Ui.shown(drawer);
        View v = section.getView();

        // The list dialog is answered before each Gregorian picker. After the first date it stays
        // open for the second.
        Ui.choose(0);
        Ui.gregorian(section.getChildFragmentManager(), 2000, 0, 15);
        assertEquals("Saturday  15 January 2000", Ui.text(v, R.id.your_age));
        assertTrue(Ui.dialog().isShowing());
        Ui.choose(0);
        Ui.gregorian(section.getChildFragmentManager(), 2010, 5, 20);
        Ui.settle();
        assertEquals("Saturday  15 January 2000\nSunday  20 June 2010", Ui.text(v, R.id.your_age));
        // 2000-01-15 to 2010-06-20 is 10 years, 125 months and 3809 days, and 3809 × 24 = 91416
        // hours. Every arc is full, with its value equal to its maximum.
        assertEquals("10/10 125/125 3809/3809 91416/91416 5484960/5484960 329097600/329097600", Ui.arc(v, SPAN));

        shadowOf(drawer).clickMenuItem(R.id.action_hijri);
        Ui.idle();
        Ui.hijri(section.getChildFragmentManager(), 1420, 1, 1);
        assertEquals("Saturday 01 1 1420", Ui.text(v, R.id.your_age));
        Ui.choose(1);
        Ui.hijri(section.getChildFragmentManager(), 1445, 6, 15);
        Ui.settle();
        assertEquals("25/25 305/305 9021/9021 216504/216504 12990240/12990240 779414400/779414400", Ui.arc(v, SPAN));

        // A Hijri first date (2000-01-08) against a Gregorian second one.
        shadowOf(drawer).clickMenuItem(R.id.action_hijri);
        Ui.idle();
        Ui.hijri(section.getChildFragmentManager(), 1420, 10, 1);
        Ui.choose(0);
        Ui.gregorian(section.getChildFragmentManager(), 2010, 5, 20);
        Ui.settle();
        // The first date falls 7 days before 15 January 2000, so the days grow from 3809 to 3816
        // while the years and months stay the same.
        assertEquals("10/10 125/125 3816/3816", Ui.arc(v, R.id.arc_y, R.id.arc_m, R.id.arc_day));
    }

    /** Stands in for the phone's contacts: two birthdays. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // MatrixCursor needs each row to match the projection's length, so the caller must ask
            // for exactly three columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the birthday event type gets rows; any other kind gets an empty cursor.
            if (ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE.equals(args[0])) {
                cursor.addRow(new Object[]{"Ann", 1, "1990-05-01"});
                cursor.addRow(new Object[]{"Bob", 2, "1985-11-30"});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void contactsBirthdaysOneLineEach() {
        // Registering under the contacts authority routes the section's contact queries to this
        // provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Ui.save(2000, 0, 15, 0);
        NoDrawerHeader drawer = Ui.drawer();
        Ui.section(drawer, R.string.section_6);
        // The section lives in the framework fragment manager, not the support one.
        BirthDayContactFragment section = (BirthDayContactFragment) drawer.getFragmentManager().getFragments().get(0);
        assertEquals("Birthday: Ann:1990-05-01\nBirthday: Bob:1985-11-30\n", section.contactView.getText().toString());
    }
}
