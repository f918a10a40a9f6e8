/*
 * Lets the user pick two dates, each in the Gregorian or the hijri calendar, and shows the span
 * between them on six arcs. A chooser dialog opens one of two pickers, and each picker reports
 * back to this fragment; date_num tells the first pick from the second. The first pick is stored
 * with its calendar, and the chooser opens again. The second pick moves the first date into its
 * own calendar with firstIn, compares the two through Untill, and feeds the months, days, hours,
 * minutes and seconds to ProgressThread animators, plus the year arc. The options menu opens the
 * same pickers directly and feeds the same two-step flow.
 */
package taldano.com.calculateyourage.fargmnts;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calculate.your.age.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.doomonafireball.betterpickers.datepicker.DatePickerBuilder;
import com.doomonafireball.betterpickers.datepicker.DatePickerDialogFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.joda.time.Chronology;
import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;

import taldano.com.calculateyourage.ProgressThread;
import taldano.com.calculateyourage.models.Untill;
import taldano.com.calculateyourage.views.ArcProgress;
import taldano.com.hijridatepicker.picker.ArabDatePickerBuilder;
import taldano.com.hijridatepicker.picker.ArabDatePickerDialogFragment;

/**
 * Implements both picker callbacks, so either picker can report either of the two dates.
 */
public class CompareTowDateFragment extends Fragment implements
        DatePickerDialogFragment.DatePickerDialogHandler,
        ArabDatePickerDialogFragment.DatePickerDialogHandler {


    /**
     * Looked up by id in onCreateView; they are null before it runs.
     */
    TextView your_age;
    ArcProgress arc_m, arc_day, arc_hrs, arc_min, arc_sec, arc_y;
    /**
     * years is used only by the hijri path. The Gregorian path sets arc_y directly.
     */
    ProgressThread hours, min, sec, day, month, years;
    /**
     * Result of the last compare: info[0] years, info[1] months, info[2] days, as read below.
     */
    String[] info;
    /**
     * date_num is 0 while waiting for the first date, and 1 once y1, m1 and d1 hold it, in the
     * calendar that firstCalendar names.
     */
    int date_num = 0, y1, m1, d1;
    /**
     * Set in the same step that makes date_num 1, so firstIn never sees it unset.
     */
    Chronology firstCalendar;

    public CompareTowDateFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        View view =  inflater.inflate(R.layout.fragment_compare_tow_date, container, false);
        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        // The banner request marks the emulator and one fixed device as test devices.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("A44A43D3D810C1D6BB4C6041E59A2AEF")
                .build();
        mAdView.loadAd(adRequest);
        // Without this, onCreateOptionsMenu is not called and the two calendar actions never show.
        setHasOptionsMenu(true);

        arc_m = (ArcProgress)view.findViewById(R.id.arc_m);
        arc_day = (ArcProgress)view.findViewById(R.id.arc_day);
        arc_hrs = (ArcProgress)view.findViewById(R.id.arc_hours);
        arc_min = (ArcProgress)view.findViewById(R.id.arc_min);
        arc_sec = (ArcProgress)view.findViewById(R.id.arc_sec);
        arc_y = (ArcProgress)view.findViewById(R.id.arc_y);
        your_age = (TextView)view.findViewById(R.id.your_age);


        // Opens the chooser at once, after your_age and the arcs are found, since the callbacks
        // write to them.
        dialog();
        return view;
    }

    @Override
    public void onDialogDateSet(int reference, int year, int monthOfYear, int dayOfMonth) {

        // First pick: store it and ask again. Otherwise this is the second pick of the pair.
        if(date_num == 0){

            date_num++;
            y1 = year;
            m1 = monthOfYear;
            d1 = dayOfMonth;
            firstCalendar = ISOChronology.getInstance();
            // Reopens the chooser for the second date, which may be in either calendar.
            dialog();

            // The first date is shown alone; the second is appended on a new line.
            your_age.setText(Untill.full_date_ge(y1, m1, d1));


        }else{
            // Reset first, so the next pick starts a new pair.
            date_num = 0;
            // y1, m1 and d1 may have come from the hijri picker: they are moved into the calendar
            // of the second pick, whose callback decides which compare function reads both dates.
            firstIn(ISOChronology.getInstance());
            info = Untill.compare_tow_date_ge(y1, m1, d1, year, monthOfYear, dayOfMonth);
            your_age.append("\n" +Untill.full_date_ge(year, monthOfYear, dayOfMonth));

            int monthrounded = Math.round(Long.parseLong(info[1]));
            int yearthrounded = Math.round(Long.parseLong(info[0]));
            int dayrounded = Math.round(Long.parseLong(info[2]));
            // Hours, minutes and seconds all come from the day count. For example, 10 days give
            // 240 hours, 14400 minutes and 864000 seconds. Math.round takes each long widened to
            // float and returns an int.
            int hrsrounded = Math.round(Long.parseLong(info[2]) * 24);
            int minrounded = Math.round(Long.parseLong(info[2]) * 24 * 60);
            int secrounded = Math.round(Long.parseLong(info[2]) * 24 * 60 * 60);

            // Each arc gets its own ProgressThread, given 0 and its target value. The five are
            // started one after another, and none is waited on.
            month = new ProgressThread(0, monthrounded, getActivity(), arc_m);
            month.start();
            day = new ProgressThread(0, dayrounded, getActivity(), arc_day);
            day.start();
            hours = new ProgressThread(0, hrsrounded, getActivity(), arc_hrs);
            hours.start();
            min = new ProgressThread(0, minrounded, getActivity(), arc_min);
            min.start();
            sec = new ProgressThread(0, secrounded, getActivity(), arc_sec);
            sec.start();

            // The year arc is not animated on this path: its max and its progress are both set to
            // the year count.
            arc_y.setMax(yearthrounded);
            arc_y.setProgress(yearthrounded);

            // Text size 50 on the three arcs whose values run largest.
            arc_hrs.setTextSize(50);
            arc_min.setTextSize(50);
            arc_sec.setTextSize(50);



        }
    }

    /**
     * Hijri twin of onDialogDateSet: the same two-step flow, with IslamicChronology as the
     * calendar and the hijri compare and format functions.
     */
    @Override
    public void onArabDialogDateSet(int reference, int year, int monthOfYear, int dayOfMonth) {

        if(date_num == 0){

            date_num++;
            y1 = year;
            m1 = monthOfYear;
            d1 = dayOfMonth;
            // Remembers the calendar so firstIn can later read y1, m1 and d1 as hijri.
            firstCalendar = IslamicChronology.getInstance();
            dialog();
            your_age.setText(Untill.full_date_hijri(y1, m1, d1));

        }else{
            date_num = 0;
            firstIn(IslamicChronology.getInstance());
            // Both dates are now in the hijri calendar when passed here.
            info = Untill.compare_tow_date_hijri(y1, m1, d1, year, monthOfYear, dayOfMonth);
            your_age.append("\n" +Untill.full_date_hijri(year, monthOfYear, dayOfMonth));

            int monthrounded = Math.round(Long.parseLong(info[1]));
            int yearthrounded = Math.round(Long.parseLong(info[0]));
            int dayrounded = Math.round(Long.parseLong(info[2]));
            int hrsrounded = Math.round(Long.parseLong(info[2]) * 24);
            int minrounded = Math.round(Long.parseLong(info[2]) * 24 * 60);
            int secrounded = Math.round(Long.parseLong(info[2]) * 24 * 60 * 60);

            month = new ProgressThread(0, monthrounded, getActivity(), arc_m);
            month.start();
            day = new ProgressThread(0, dayrounded, getActivity(), arc_day);
            day.start();
            hours = new ProgressThread(0, hrsrounded, getActivity(), arc_hrs);
            hours.start();
            min = new ProgressThread(0, minrounded, getActivity(), arc_min);
            min.start();
            sec = new ProgressThread(0, secrounded, getActivity(), arc_sec);
            sec.start();

            // Unlike the Gregorian path, the year arc is animated like the others.
            years = new ProgressThread(0, yearthrounded, getActivity(), arc_y);
            years.start();

            arc_hrs.setTextSize(50);
            arc_min.setTextSize(50);
            arc_sec.setTextSize(50);

        }
    }


    /**
     * Moves the first date (y1, m1, d1, month zero-based) from its calendar into that one. An
     * impossible date stays as it is, for the compare function to swallow.
     */
    void firstIn(Chronology calendar) {
        // Joda throws IllegalFieldValueException, an IllegalArgumentException, for a day past the
        // month's end, such as day 31 of a 30-day month. The throw comes before any field is
        // assigned, so all three keep their values.
        try {
            // Builds the date in firstCalendar, with month + 1 because LocalDate months start at
            // 1. It takes the start of that day in the default time zone and reads the instant
            // back as a LocalDate in the target calendar. If both calendars are the same, the
            // fields come back unchanged.
            LocalDate first = new LocalDate(new LocalDate(y1, m1 + 1, d1, firstCalendar).toDateTimeAtStartOfDay(), calendar);
            y1 = first.getYear();
            // Back to the zero-based month the pickers give, so month 1 becomes 0.
            m1 = first.getMonthOfYear() - 1;
            d1 = first.getDayOfMonth();
        } catch (IllegalArgumentException i) {
        }
    }

    /**
     * Inflates menu_main into the action bar menu. onOptionsItemSelected handles its
     * action_gengery and action_hijri items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // action_gengery opens the Gregorian picker and action_hijri the hijri one, skipping the
        // chooser. The pick still counts as first or second by date_num, and other items go to the
        // superclass.
        switch (id){
            case R.id.action_gengery:
                DatePickerBuilder dpb = new DatePickerBuilder()
                        .setFragmentManager(getChildFragmentManager())
                        .setTargetFragment(this)
                        .setStyleResId(R.style.BetterPickersDialogFragment);
                dpb.show();
                break;
            case R.id.action_hijri:
                ArabDatePickerBuilder db = new ArabDatePickerBuilder()
                        .setFragmentManager(getChildFragmentManager())
                        .setTargetFragment(this)
                        .setStyleResId(R.style.BetterPickersDialogFragment);

                db.show();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        // Returning true tells the framework the item was handled here.
        return true;
    }

    /**
     * Chooser dialog listing R.array.items. The picker it opens is hosted by the child fragment
     * manager and reports back here, because setTargetFragment names this fragment.
     */
    public void dialog(){
        new MaterialDialog.Builder(getActivity())
                .title(R.string.app_name)
                .items(R.array.items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                        // Index 0 opens the Gregorian picker; any other index opens the hijri
                        // picker.
                        if(which == 0){
                            DatePickerBuilder dpb = new DatePickerBuilder()
                                    .setFragmentManager(getChildFragmentManager())
                                    .setTargetFragment(CompareTowDateFragment.this)
                                    .setStyleResId(R.style.BetterPickersDialogFragment);
                            dpb.show();

                        }else{
                            ArabDatePickerBuilder dpb = new ArabDatePickerBuilder()
                                    .setFragmentManager(getChildFragmentManager())
                                    .setTargetFragment(CompareTowDateFragment.this)
                                    .setStyleResId(R.style.BetterPickersDialogFragment);
                            dpb.show();

                        }
                    }
                }).show();
    }

}
