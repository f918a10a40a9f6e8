/*
 * Counts down to a date built from the year, month and day stored in preferences, and shows the
 * time left on five arcs: weeks, days, hours, minutes and seconds. onCreateView inflates the
 * layout, loads an ad, injects the arcs and only then calls count, because count sets values on
 * those arcs. count turns the date into local midnight and subtracts the current time. It then
 * sets each arc's maximum and starts a one-second CountDownTimer whose ticks set the arcs'
 * progress. The timer is kept in a field so that onDestroyView can cancel it.
 */
package taldano.com.calculateyourage.fargmnts;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import calculate.your.age.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.TimeZone;

import org.joda.time.LocalDate;

import taldano.com.calculateyourage.models.AppPrefes;
import taldano.com.calculateyourage.models.Untill;
import taldano.com.calculateyourage.views.ArcProgress;

public class CountDownBirthDayFragment extends Fragment {
    @InjectView(R.id.arc_m)
    ArcProgress arc_weeks;
    @InjectView(R.id.arc_day)
    ArcProgress arc_day;
    @InjectView(R.id.arc_hours)
    ArcProgress arc_hrs;
    @InjectView(R.id.arc_min)
    ArcProgress arc_min;
    @InjectView(R.id.arc_sec)
    ArcProgress arc_sec;
    AppPrefes app;
    /**
     * Held so that onDestroyView can stop the ticks, which would otherwise keep writing to the
     * arcs of a destroyed view.
     */
    CountDownTimer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_count_down_birth_day, container, false);
        app = new AppPrefes(getActivity(), "app");

        AdView adView = (AdView) v.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("A44A43D3D810C1D6BB4C6041E59A2AEF").build();


        adView.loadAd(adRequest);
        // Must come before count, which calls setMax and setProgress on the injected arc fields.
        ButterKnife.inject(this, v);
        count(Untill.date_birthday_geo(app.getIntData("year"),
                app.getIntData("month"), app.getIntData("day")));
        return v;
    }

    public void count(LocalDate d) {
        Time TimerSet = new Time();
        // Time counts months from 0 and Joda from 1, so Joda month 3 becomes Time month 2. Hour,
        // minute and second are zero, which gives midnight at the start of that day.
        TimerSet.set(0, 0, 0, d.getDayOfMonth(), d.getMonthOfYear() - 1, d.getYear());
        TimerSet.normalize(true);
        long millis = TimerSet.toMillis(true);

        TimeZone tz = TimeZone.getDefault();
        Calendar cal = Calendar.getInstance(tz);


        long nowMillis = cal.getTimeInMillis();


        // For a date 8 days and 2 hours away this is 698,400,000 ms.
        long millisset = millis - nowMillis;

        // The weeks arc gets as its maximum the whole weeks left at the start: 698,400 s / 604,800
        // s per week = 1.
        arc_weeks.setMax((int) (millisset / 1000 / (60 * 60 * 24 * 7)));
        arc_sec.setMax(60);
        arc_min.setMax(60);
        arc_hrs.setMax(24);
        // The day arc only ever shows days % 7, so its maximum is 7.
        arc_day.setMax(7);
        Log.w("millisset", millisset + "");
        // Ticks every 1000 ms, and each tick recomputes every arc from the milliseconds still
        // left.
        timer = new CountDownTimer(millisset, 1000) {
            public void onTick(long millisUntilFinished) {
                int weeks, days, hours, minutes, seconds;
                // For 90,061,000 ms left (90,061 s): weeks 0, days 1, hours 1, minutes 1, seconds
                // 1. Days counts all whole days left, and hours, minutes and seconds are the
                // remainders below it. The day arc shows the days left over after the weeks.
                weeks = (int) ((millisUntilFinished / 1000) / (60 * 60 * 24 * 7));
                days = (int) ((millisUntilFinished / 1000) / (60 * 60 * 24));
                hours = (int) ((millisUntilFinished / 1000 - 60 * 60 * 24 * days) / (60 * 60));
                minutes = (int) ((millisUntilFinished / 1000 - (60 * 60 * 24 * days) - (60 * 60 * hours)) / 60);
                seconds = (int) ((millisUntilFinished / 1000) % 60);

                arc_weeks.setProgress(weeks);
                arc_sec.setProgress(seconds);
                arc_min.setProgress(minutes);
                arc_day.setProgress(days % 7);
                arc_hrs.setProgress(hours);
            }

            // Does nothing, so the arcs keep the values from the last tick.
            public void onFinish() {
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView starts a new timer for its own arcs.
        timer.cancel();
    }

}
