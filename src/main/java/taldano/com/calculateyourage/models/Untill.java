/*
 * Date arithmetic for an age calculator, in Gregorian and Joda Islamic-calendar variants, taking
 * zero-based months so m = 0 is January. The age methods compute whole years, total months and
 * total days elapsed, plus days to the next birthday, and return them as strings in fixed-position
 * arrays. Results pass through static fields shared by every method, so calls made from several
 * threads can mix their values. A method that catches a bad date returns whatever the previous
 * call left in those fields. A separate helper reads a view's solid background colour.
 */
package taldano.com.calculateyourage.models;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;

import calculate.your.age.R;

import java.util.Locale;

import org.joda.time.Chronology;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.Years;
import org.joda.time.chrono.IslamicChronology;
import org.joda.time.format.DateTimeFormat;

public class Untill {

    private static Period period;
    private static long next;
    /**
     * year, month and day hold the last totals computed by any method here. next holds the days to
     * the next birthday. They are returned unchanged when a date is rejected.
     */
    private static long year=0;
    private static long month=0;
    private static long day=0;
    /**
     * Stays null until a welcome text is formatted, so a failing first getdate call returns the
     * text "null" at index 3.
     */
    private static String your_old;
    private static char[] suffixes = {
            'k', 'm', 'b', 't'
    };
    /**
     * Returns years, total months, total days, welcome text and days to the next birthday,
     * measured up to today. Example: y=2000, m=2, d=10 checked on 10 March 2001 gives 1, 12 and
     * 365. The birthday falls on today, so it moves to 2002 and next is 365.
     */
    public static String[] getdate(int y, int m, int d, Context ctx){
        try {
        // A day the month lacks, such as 31 April, throws IllegalArgumentException, caught below,
        // and the shared fields keep their old values.
        LocalDate birthdate = new LocalDate (y,m+1,d);
        Log.w("gerogery", birthdate.toString());

        LocalDate now = new LocalDate();
            year= Years.yearsBetween(birthdate, now).getYears();
            month = Months.monthsBetween(birthdate,now).getMonths();
            day = Days.daysBetween(birthdate, now).getDays();
        // yearMonthDayTime splits the span into years, then leftover months, then leftover days,
        // e.g. 1 year 2 months 5 days, unlike the running totals above.
        Period p = new Period(birthdate,now,PeriodType.yearMonthDayTime());
        System.out.println("You are " + p.getYears() + " years, " + p.getMonths() + " months, and " + p.getDays() + " days old");
        LocalDate nextBDay = birthdate.withYear(now.getYear());
        //If their birthday has occurred this year already, add 1 to the year.
        if (nextBDay.isBefore(now) || nextBDay.isEqual(now)) {
            nextBDay = nextBDay.plusYears(1);
        }
        period = new Period(now, nextBDay);
        // A birthday on today counts a full year ahead, so next is never 0.
        next = Days.daysBetween(now, nextBDay).getDays();
        // The format string gets the arguments in the order years, months, days.
        your_old = String.format(ctx.getString(R.string.welcome_messages),p.getYears(),p.getMonths(),p.getDays());
        } catch(IllegalArgumentException i) {

        }


        return new String[]{""+year,""+month,""+day,""+your_old,
                ""+next
                };

    }
    private static String coolFormat(double n, int iteration) {
        double d = ((long) n / 100) / 10.0;
        boolean isRound = (d * 10) % 10 == 0;//true if the decimal part is equal to 0 (then it's trimmed anyway)
        return (d < 1000? //this determines the class, i.e. 'k', 'm' etc
                ((d > 99.9 || isRound || (!isRound && d > 9.99)? //this decides whether to trim the decimals
                        (int) d * 10 / 10 : d + "" // (int) d * 10 / 10 drops the decimal
                ) + "" + suffixes[iteration])
                : coolFormat(d, iteration+1));

    }
    /**
     * Gives the same five results as getdate for a birth date in the Islamic calendar, measured
     * against today's Islamic date. An invalid date throws here, because only the month and day
     * totals sit inside the try.
     */
    public static String[] gethijri(int y , int m , int d, Context ctx) {
        Resources res = ctx.getResources();
        Chronology hijri = IslamicChronology.getInstance();
        LocalDate now = new LocalDate(hijri);
        LocalDate hijriDate = new LocalDate(y, m+1, d,hijri);

        // Converts through the start of that day in the default time zone and back, keeping the
        // Islamic chronology.
        final LocalDate birthdate = new LocalDate(hijriDate.toDateTimeAtStartOfDay(), hijri);

        System.out.println(hijriDate);


        year = Years.yearsBetween(birthdate, now).getYears();
        try {
        month = Months.monthsBetween(birthdate,now).getMonths();
        day = Days.daysBetween(birthdate, now).getDays();
        }catch(IllegalArgumentException i) {}
        Period p = new Period(birthdate,now,PeriodType.yearMonthDayTime());


        LocalDate nextBDay = birthdate.withYear(now.getYear());

        //If their birthday has occurred this year already, add 1 to the year.
       if (nextBDay.isBefore(now) || nextBDay.isEqual(now)) {
            nextBDay = nextBDay.plusYears(1);
        }
        period = new Period(now, nextBDay);
        next = Days.daysBetween(now, nextBDay).getDays();

        your_old = String.format(res.getString(R.string.welcome_messages),p.getYears(),p.getMonths(),p.getDays());

        return new String[]{""+year,""+month,""+day,""+your_old,""+next};
    }

    private static Bitmap mBitmap;

    private static Rect mBounds;

    private static Canvas mCanvas;

    /**
     * Creates the 1x1 bitmap, its canvas and the bounds rect together on first use. Checking
     * mBitmap alone is enough, since all three are set in the same block.
     */
    public static void initIfNeeded() {
        if (mBitmap == null) {
                mBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                mCanvas = new Canvas(mBitmap);
                mBounds = new Rect();

        }
    }

    /**
     * Returns black for any background that is not a ColorDrawable, including a view with no
     * background.
     */
    public static int getBackgroundColor(View v) {
        int backgroundColor = Color.BLACK;
        if (v.getBackground() instanceof ColorDrawable) {
            // ColorDrawable.getColor exists from API 11. Older versions draw the drawable onto the
            // 1x1 bitmap and read its single pixel.
            if (Build.VERSION.SDK_INT < 11) {
                initIfNeeded();
                ColorDrawable c = (ColorDrawable) v.getBackground();
                // The drawable's bounds are saved, shrunk to one pixel for drawing, then restored,
                // so the view's own drawing is unchanged.
                mBounds.set(c.getBounds());
                c.setBounds(0, 0, 1, 1);
                c.draw(mCanvas);
                backgroundColor = mBitmap.getPixel(0, 0);
                c.setBounds(mBounds);
            } else {
                backgroundColor = ((ColorDrawable) v.getBackground()).getColor();
            }
        }
        return backgroundColor;
    }
    /**
     * Counts the weekday of each birthday from the first up to the current age. Returns Saturday
     * to Friday, then age. An age of 0 gives all zeros. A 29 February birthday is counted on 28
     * February in the other years.
     */
    public static String[] Total_Birthdays(int y , int m , int d) {

        int sat = 0;
        int sun = 0;
        int mon = 0;
        int tus = 0;
        int wes = 0;
        int thu = 0;
        int fri = 0;
        try {
            LocalDate birthdate = new LocalDate(y,m+1,d);
            LocalDate now = new LocalDate();


            // Only completed years count, so a birthday still ahead this year is left out. Someone
            // born in 2000 and checked in 2010 before the birthday gets 9.
            int age = Years.yearsBetween(birthdate,now).getYears();
            // Also overwrites the shared year. After an invalid date, the last element is the
            // previous call's year.
            year=age;
        for (int i = 1;i<=age;i++) {

            LocalDate dayname = birthdate.plusYears(i);//29 February falls on 28 February in other years
             // Day names are compared in English whatever the device locale. A day matching none
             // of the six names is counted as Saturday.
             if (dayname.dayOfWeek().getAsText(Locale.ENGLISH).toLowerCase().equals("Sunday".toLowerCase()))
                sun++;
             else if (dayname.dayOfWeek().getAsText(Locale.ENGLISH).toLowerCase().equals("Monday".toLowerCase()))
                 mon++;
             else if (dayname.dayOfWeek().getAsText(Locale.ENGLISH).toLowerCase().equals("Tuesday".toLowerCase()))
             tus++;
             else if (dayname.dayOfWeek().getAsText(Locale.ENGLISH).toLowerCase().equals("Wednesday".toLowerCase())) 
                 wes++;
             else if (dayname.dayOfWeek().getAsText(Locale.ENGLISH).toLowerCase().equals("Thursday".toLowerCase())) 
            thu++;
             else if (dayname.dayOfWeek().getAsText(Locale.ENGLISH).toLowerCase().equals("Friday".toLowerCase())) 
            fri++;
             else 
                 sat++;

        }

        

        } catch (IllegalArgumentException ia) {

        }
        return new String[]{""+sat,
                ""+sun,
                ""+mon,
                ""+tus,
                ""+wes,
                ""+thu,
                ""+fri,
                ""+year};
    }
    /**
     * Gives the same eight counts, in the same order, as Total_Birthdays. The birth date is built
     * in the Islamic calendar, and anniversaries step by Islamic years.
     */
    public static String[] Total_Birthdays_hijri(int y , int m , int d) {

        int sat = 0;
        int sun = 0;
        int mon = 0;
        int tus = 0;
        int wes = 0;
        int thu = 0;
        int fri = 0;
        Chronology hijri = IslamicChronology.getInstance();
        try {
            LocalDate birthdate = new LocalDate(y,m+1,d, hijri);
            LocalDate now = new LocalDate();


            int age = Years.yearsBetween(birthdate,now).getYears();
            // Overwrites the shared year, which is returned unchanged if the date is rejected.
            year=age;
            for (int i = 1;i<=age;i++) {

                LocalDate dayname = birthdate.plusYears(i);//a 30th the month lacks falls on its 29th
                if (dayname.dayOfWeek().getAsText(Locale.ENGLISH).toLowerCase().equals("Sunday".toLowerCase()))
                    sun++;
                else if (dayname.dayOfWeek().getAsText(Locale.ENGLISH).toLowerCase().equals("Monday".toLowerCase()))
                    mon++;
                else if (dayname.dayOfWeek().getAsText(Locale.ENGLISH).toLowerCase().equals("Tuesday".toLowerCase()))
                    tus++;
                else if (dayname.dayOfWeek().getAsText(Locale.ENGLISH).toLowerCase().equals("Wednesday".toLowerCase()))
                    wes++;
                else if (dayname.dayOfWeek().getAsText(Locale.ENGLISH).toLowerCase().equals("Thursday".toLowerCase()))
                    thu++;
                else if (dayname.dayOfWeek().getAsText(Locale.ENGLISH).toLowerCase().equals("Friday".toLowerCase()))
                    fri++;
                else
                    sat++;

            }



        } catch (IllegalArgumentException ia) {

        }
        return new String[]{""+sat,
                ""+sun,
                ""+mon,
                ""+tus,
                ""+wes,
                ""+thu,
                ""+fri,
                ""+year};
    }




    /**
     * Prints weekday, two spaces, two-digit day, month name and four-digit year in the default
     * locale, e.g. "Friday  10 March 2000" in English. Returns an empty string for an invalid
     * date.
     */
    public static String full_date_ge(int y, int m, int d) {
        String fulldate = "";
        try {
            final LocalDate birthdate = new LocalDate (y,m+1,d);
            fulldate = DateTimeFormat.forPattern("EEEE  dd MMMM yyyy")
                    .print(birthdate);

        } catch(IllegalArgumentException i) {

        }

        return fulldate;
    }

    /**
     * Builds an Islamic-calendar date and prints its weekday, one space, then day, month name and
     * year. The date is built before the try, so an invalid date throws rather than returning an
     * empty string.
     */
    public static String full_date_hijri(int y , int m , int d) {
        String fulldate = "";
        Chronology hijri = IslamicChronology.getInstance();
        LocalDate now = new LocalDate(hijri);
        LocalDate hijriDate = new LocalDate(y, m+1, d,hijri);

        try {
            final LocalDate birthdate = new LocalDate(hijriDate.toDateTimeAtStartOfDay(), hijri);

            String dowStr = birthdate.dayOfWeek().getAsText();
            fulldate = dowStr + " " + DateTimeFormat.forPattern("dd MMMM yyyy")
                    .print(birthdate);
        } catch(IllegalArgumentException i) {

        }
        return fulldate;
    }
    /**
     * Returns years, total months and total days from the first date to the second; both take
     * zero-based months. Example: 15 Jan 2000 to 15 Mar 2001 gives 1, 14 and 425. The values come
     * out negative when the second date is earlier.
     */
    public static String[] compare_tow_date_ge(int y1 , int m1 , int d1, int y2, int m2, int d2) {
        try {
            LocalDate birthdate = new LocalDate(y1, m1 + 1, d1);
            Log.w("gerogery", birthdate.toString());

            LocalDate now = new LocalDate(y2, m2 + 1, d2);
            // These assignments replace the shared totals other methods return. An invalid date
            // leaves the earlier values in the result.
            year = Years.yearsBetween(birthdate, now).getYears();
            Log.w("return 00",""+year);
            month = Months.monthsBetween(birthdate, now).getMonths();
            day = Days.daysBetween(birthdate, now).getDays();
        }catch (IllegalArgumentException illegal) {

        }
        return new String[]{""+year,""+month,""+day};
    }

    /**
     * Same as compare_tow_date_ge, with both dates read in the Islamic calendar.
     */
    public static String[] compare_tow_date_hijri(int y1 , int m1 , int d1, int y2, int m2, int d2) {
        Chronology hijri = IslamicChronology.getInstance();
        try {
            LocalDate birthdate = new LocalDate(y1, m1 + 1, d1, hijri);
            Log.w("gerogery", birthdate.toString());

            LocalDate now = new LocalDate(y2, m2 + 1, d2, hijri);
            year = Years.yearsBetween(birthdate, now).getYears();
            Log.w("return 00",""+year);
            month = Months.monthsBetween(birthdate, now).getMonths();
            day = Days.daysBetween(birthdate, now).getDays();
        }catch (IllegalArgumentException illegal) {

        }
        return new String[]{""+year,""+month,""+day};
    }
    /**
     * Counts decimal digits by binary search over powers of ten: 12345 passes the 10000 and 100000
     * checks and gives 5, and Long.MAX_VALUE gives 19. Zero and any negative number give 1.
     */
    public static int numberOfDigits(long n) {

        return (n < 10000)?    (
                        (n<100)?       (
                                (n<10)? 1:2
                        ):     (
                                (n<1000)?    3:4
                        )
        ):   (

                (n < 1000000000000L)?   (
                                        (n < 100000000)?   (
                                                                (n < 1000000)?     (
                                                                                       (n < 100000)? 5 : 6
                                                               )  : (
                                                                                       (n < 10000000)? 7 : 8
                                                               )
                                        )    :  (
                                                                                       (n < 10000000000L)?     (
                                                                                                                      (n < 1000000000)?9: 10
                                                                                      )   : (
                                                                                                                       (n < 100000000000L)? 11 : 12
                                                                                      )
                                        )
            )    :  (
                                    (n < 10000000000000000L)?    (
                                                                      (n < 100000000000000L)?    (
                                                                                                          (n < 10000000000000L) ?13 : 14
                                                                      ) : (
                                                                                                           (n < 1000000000000000L) ? 15 :16
                                                                      )
                                    ) :  (
                                                                       (n < 1000000000000000000L)   ?  (
                                                                                                              (n < 100000000000000000L)? 17 : 18
                                                                       ) : 19
                                    )
            )
        );
    }

    /**
     * Returns the next birthday after today; a birthday falling today returns next year's. An
     * invalid date throws, since nothing here catches it.
     */
    public static LocalDate date_birthday_geo(int y , int m , int d) {
        final LocalDate birthdate = new LocalDate (y,m+1,d);
        LocalDate now = new LocalDate();
        Period p = new Period(birthdate,now,PeriodType.yearMonthDayTime());
        LocalDate nextBDay = birthdate.withYear(now.getYear());
        //If their birthday has occurred this year already, add 1 to the year.
        if (nextBDay.isBefore(now) || nextBDay.isEqual(now)) {
            nextBDay = nextBDay.plusYears(1);
        }
        period = new Period(now, nextBDay);
        return  nextBDay;
    }
}
