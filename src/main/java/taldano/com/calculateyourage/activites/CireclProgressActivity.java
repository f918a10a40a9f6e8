/*
 * Turns a chosen date into month, day, hour, minute and second totals, shown as five animated arcs
 * plus a counter. The date can come from either of two pickers. The date and which picker produced
 * it are stored in AppPrefes, so later launches replay the saved date through the same callback
 * instead of asking again. Both callbacks turn Untill's string array into arc totals, start one
 * ProgressThread per arc, and keep the array for sharing.
 */
package taldano.com.calculateyourage.activites;

import android.content.Intent;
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
import com.github.premnirmal.textcounter.CounterView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rey.material.widget.FloatingActionButton;

import taldano.com.calculateyourage.ProgressThread;
import taldano.com.calculateyourage.models.AppPrefes;
import taldano.com.calculateyourage.models.Untill;
import taldano.com.calculateyourage.views.ArcProgress;
import taldano.com.hijridatepicker.picker.ArabDatePickerBuilder;
import taldano.com.hijridatepicker.picker.ArabDatePickerDialogFragment;

/**
 * Implements both picker handler interfaces, so either picker, with this fragment as its target,
 * can hand its chosen date to this class.
 */
public class CireclProgressActivity extends Fragment implements DatePickerDialogFragment.DatePickerDialogHandler, ArabDatePickerDialogFragment.DatePickerDialogHandler {
    ArcProgress arc_m, arc_day, arc_hrs, arc_min, arc_sec;
    TextView your_age;
    /**
     * The current arc animators; each date that is set replaces them with new threads.
     */
    ProgressThread month, day, hours, min, sec;
    CounterView birth;
    FloatingActionButton share;
    /**
     * Untill's result for the last date set: index 1 is months, 2 is days, 3 is the text for
     * your_age and 4 is the counter's end value. It is null until a date callback runs.
     */
    String info[];
    AppPrefes app;
    ProgressThread month_s, day_s, hours_s, min_s, sec_s;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_cirecl_progress, container, false);
        app = new AppPrefes(getActivity(), "app");
        // Needed for onCreateOptionsMenu to be called, which adds the picker actions.
        setHasOptionsMenu(true);
        arc_m = (ArcProgress) v.findViewById(R.id.arc_m);
        arc_day = (ArcProgress) v.findViewById(R.id.arc_day);
        arc_hrs = (ArcProgress) v.findViewById(R.id.arc_hours);
        arc_min = (ArcProgress) v.findViewById(R.id.arc_min);
        arc_sec = (ArcProgress) v.findViewById(R.id.arc_sec);
        your_age = (TextView) v.findViewById(R.id.your_age);
        birth = (CounterView) v.findViewById(R.id.birth);
        share = (FloatingActionButton) v.findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // info is null until a date callback has run, so a tap before then sends a null
                // "array" extra.
                startActivity(new Intent(getActivity(), DesingFragmentsParent.class).putExtra("array", info));
            }
        });
        // Both callbacks write isFirst as true, so false means no date is saved yet and the user
        // must choose a picker. Otherwise the saved type replays the saved date through the
        // callback that first stored it: 0 for onDialogDateSet, 1 for onArabDialogDateSet.
        if (!app.getBoolean("isFirst")) {
            dialog();
        } else {
            if (app.getIntData("type") == 0) {
                // Neither callback reads the reference argument, so 0 is passed.
                onDialogDateSet(0, app.getIntData("year"), app.getIntData("month"), app.getIntData("day"));
            } else {
                onArabDialogDateSet(0, app.getIntData("year"), app.getIntData("month"), app.getIntData("day"));
            }
        }
        AdView adView = (AdView) v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("A44A43D3D810C1D6BB4C6041E59A2AEF")
                .build();
        adView.loadAd(adRequest);
        return v;
    }

    @Override
    public void onDialogDateSet(int reference, int year, int monthOfYear, int dayOfMonth) {
        // The stored date and type 0 let onCreateView replay this path on the next launch.
        app.saveBoolean("isFirst", true);
        app.SaveIntData("year", year);
        app.SaveIntData("month", monthOfYear);
        app.SaveIntData("day", dayOfMonth);
        app.SaveIntData("type", 0);
        info = Untill.getdate(year, monthOfYear, dayOfMonth, getActivity());
        your_age.setText(info[3]);

        // Math.round receives each long widened to float and returns an int, so any total above
        // Integer.MAX_VALUE comes back as Integer.MAX_VALUE. Hours, minutes and seconds all come
        // from the day count: 10000 days gives 240000 hours, 14400000 minutes and 864000000
        // seconds.
        int monthrounded = Math.round(Long.parseLong(info[1]));
        int dayrounded = Math.round(Long.parseLong(info[2]));
        int hrsrounded = Math.round(Long.parseLong(info[2]) * 24L);
        int minrounded = Math.round(Long.parseLong(info[2]) * 24L * 60L);
        int secrounded = Math.round(Long.parseLong(info[2]) * 24L * 60L * 60L);

        // Each ProgressThread counts up from 0 every 10 ms. Totals up to 99 rise one unit per
        // step; larger totals rise by all/100, so a 10000-day arc fills in about 100 steps of 100.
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

        arc_hrs.setTextSize(50f);
        arc_min.setTextSize(50f);
        arc_sec.setTextSize(50f);

        // The counter rises by 1 up to info[4], which is converted to int the same way as the arc
        // totals.
        birth.setIncrement(1f);
        birth.setEndValue(Math.round(Long.parseLong(info[4])));
        birth.start();
    }


    @Override
    public void onArabDialogDateSet(int reference, int year, int monthOfYear, int dayOfMonth) {
        // info is computed before the prefs are written, so if gethijri throws, the previously
        // saved date stays in place.
        info = Untill.gethijri(year, monthOfYear, dayOfMonth, getActivity());

        app.saveBoolean("isFirst", true);
        app.SaveIntData("year", year);
        app.SaveIntData("month", monthOfYear);
        app.SaveIntData("day", dayOfMonth);
        // Type 1 makes onCreateView replay through this method rather than onDialogDateSet.
        app.SaveIntData("type", 1);
        your_age.setText(info[3]);

        // Same derivation as in onDialogDateSet, applied to gethijri's array.
        int monthrounded = Math.round(Long.parseLong(info[1]));
        int dayrounded = Math.round(Long.parseLong(info[2]));
        int hrsrounded = Math.round(Long.parseLong(info[2]) * 24L);
        int minrounded = Math.round(Long.parseLong(info[2]) * 24L * 60L);
        int secrounded = Math.round(Long.parseLong(info[2]) * 24L * 60L * 60L);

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

        arc_hrs.setTextSize(50f);
        arc_min.setTextSize(50f);
        arc_sec.setTextSize(50f);

        birth.setIncrement(1f);
        birth.setEndValue(Math.round(Long.parseLong(info[4])));
        birth.start();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_gengery:
                // Targets this fragment, which implements this picker's handler interface.
                DatePickerBuilder dpb = new DatePickerBuilder()
                        .setFragmentManager(getChildFragmentManager())
                        .setTargetFragment(this)
                        .setStyleResId(R.style.BetterPickersDialogFragment);
                dpb.show();
                return true;
            case R.id.action_hijri:
                // Same setup for the Arab picker, whose handler interface this fragment also
                // implements.
                ArabDatePickerBuilder db = new ArabDatePickerBuilder()
                        .setFragmentManager(getChildFragmentManager())
                        .setTargetFragment(this)
                        .setStyleResId(R.style.BetterPickersDialogFragment);
                db.show();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks which picker to use when no date is saved. Item 0 opens the DatePickerBuilder picker
     * and any other index opens the Arab one.
     */
    public void dialog() {
        new MaterialDialog.Builder(getActivity())
                .title(com.rey.material.R.string.app_name)
                .items(R.array.items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which == 0) {
                            DatePickerBuilder dpb = new DatePickerBuilder()
                                    .setFragmentManager(getChildFragmentManager())
                                    .setTargetFragment(CireclProgressActivity.this)
                                    .setStyleResId(R.style.BetterPickersDialogFragment);
                            dpb.show();

                        } else {
                            ArabDatePickerBuilder dpb = new ArabDatePickerBuilder()
                                    .setFragmentManager(getChildFragmentManager())
                                    .setTargetFragment(CireclProgressActivity.this)
                                    .setStyleResId(R.style.BetterPickersDialogFragment);
                            dpb.show();
                        }
                    }
                })
                .show();

    }


}
