/*
 * Tests of Untill's static date helpers: age totals and days to the next birthday, weekday counts
 * of past birthdays, spans between dates, full date text and the next Gregorian birthday. Months
 * are passed 0-based, in both calendars.
 */
package taldano.com.calculateyourage.models;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import taldano.com.calculateyourage.Ui;

/** Untill's totals, next birthdays and formats, today being 2024-03-20. */
@RunWith(RobolectricTestRunner.class)
public class UntillTest {
    @Rule
    public Ui.Today today = new Ui.Today();
    Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void getdateGivesTotalsWelcomeTextAndDaysToTheNextBirthday() {
        // Index 4 counts to 15 January 2025: 11 days left in March, 275 for April to December and
        // 15 in January, 301 in all.
        assertArrayEquals(new String[]{"24", "290", "8831", "You are 24 years, 2 months and 5 days old", "301"},
                Untill.getdate(2000, 0, 15, ctx));
        // Born on this day: the next birthday is a year away.
        assertEquals("365", Untill.getdate(2000, 2, 20, ctx)[4]);
    }

    @Test
    public void getdateSwallowsAnInvalidDateAndRepeatsThePreviousResult() {
        String[] valid = Untill.getdate(2000, 0, 15, ctx);
        // 29 February 2001 does not exist, so the call returns what the valid call just before it
        // returned. The order of these two calls matters.
        assertArrayEquals(valid, Untill.getdate(2001, 1, 29, ctx));
    }

    @Test
    public void gethijriGivesTotalsWelcomeTextAndDaysToTheNextBirthday() {
        assertArrayEquals(new String[]{"25", "300", "8868", "You are 25 years, 0 months and 9 days old", "346"},
                Untill.gethijri(1420, 8, 1, ctx));
        // Hijri month index 11 with day 31 throws rather than repeating a result.
        assertThrows(IllegalArgumentException.class, () -> Untill.gethijri(1420, 11, 31, ctx));
    }

    @Test
    public void totalBirthdaysCountsEachWeekdaySaturdayFirstThenTheAge() {
        // The seven weekday counts sum to the age: 3+4+4+4+3+3+3 = 24.
        assertArrayEquals(new String[]{"3", "4", "4", "4", "3", "3", "3", "24"}, Untill.Total_Birthdays(2000, 0, 15));
        assertArrayEquals(new String[]{"3", "3", "4", "6", "3", "3", "3", "25"}, Untill.Total_Birthdays_hijri(1420, 8, 1));
        // Not a year old yet: no birthdays.
        assertArrayEquals(new String[]{"0", "0", "0", "0", "0", "0", "0", "0"}, Untill.Total_Birthdays(2024, 0, 1));
        // 29 February: in the other years the birthday falls on 28 February.
        assertArrayEquals(new String[]{"3", "3", "4", "3", "4", "4", "3", "24"}, Untill.Total_Birthdays(2000, 1, 29));
    }

    @Test
    public void compareTwoDatesInBothCalendars() {
        assertArrayEquals(new String[]{"10", "125", "3809"}, Untill.compare_tow_date_ge(2000, 0, 15, 2010, 5, 20));
        assertArrayEquals(new String[]{"-10", "-125", "-3809"}, Untill.compare_tow_date_ge(2010, 5, 20, 2000, 0, 15));
        // An invalid date repeats the previous result.
        assertArrayEquals(new String[]{"-10", "-125", "-3809"}, Untill.compare_tow_date_ge(2000, 0, 15, 2010, 1, 30));
        assertArrayEquals(new String[]{"25", "305", "9021"}, Untill.compare_tow_date_hijri(1420, 0, 1, 1445, 5, 15));
    }

    @Test
    public void fullDatesInBothCalendars() {
        assertEquals("Saturday  15 January 2000", Untill.full_date_ge(2000, 0, 15));
        assertEquals("", Untill.full_date_ge(2000, 1, 30));
        assertEquals("Thursday 01 9 1420", Untill.full_date_hijri(1420, 8, 1));
        assertThrows(IllegalArgumentException.class, () -> Untill.full_date_hijri(1420, 11, 31));
    }

    @Test
    public void nextGregorianBirthdayIsStrictlyAfterToday() {
        // Index 4 is May, and 1 May 2024 is still ahead. 20 March equals today, so the next
        // birthday falls a year on, and 15 January has already passed.
        assertEquals(new LocalDate(2024, 5, 1), Untill.date_birthday_geo(2000, 4, 1));
        assertEquals(new LocalDate(2025, 3, 20), Untill.date_birthday_geo(2000, 2, 20));
        assertEquals(new LocalDate(2025, 1, 15), Untill.date_birthday_geo(2000, 0, 15));
        assertThrows(IllegalArgumentException.class, () -> Untill.date_birthday_geo(2000, 1, 30));
    }
}
