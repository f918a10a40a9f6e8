/*
 * A Fragment that compares two picked dates by filling two sets of five arcs: months, days, hours,
 * minutes and seconds. A tap on either date button records in side which set it feeds, then opens
 * a chooser for a Gregorian or a Hijri picker. The picker reports back to this fragment as its
 * target, and the matching handler converts the date with Untill and starts one ProgressThread per
 * arc. After each result, check colors both sets so that the set with the greater month maximum
 * shows green. Views are bound in onCreateView and released in onDestroyView.
 */
package taldano.com.calculateyourage.activites;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import calculate.your.age.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.doomonafireball.betterpickers.datepicker.DatePickerBuilder;
import com.doomonafireball.betterpickers.datepicker.DatePickerDialogFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rey.material.widget.Button;

import java.util.List;

import taldano.com.calculateyourage.ProgressThread;
import taldano.com.calculateyourage.models.Untill;
import taldano.com.calculateyourage.views.ArcProgress;
import taldano.com.hijridatepicker.picker.ArabDatePickerBuilder;
import taldano.com.hijridatepicker.picker.ArabDatePickerDialogFragment;

/**
 * Despite the name this is a Fragment. It handles both the Gregorian and the Hijri picker result,
 * and `side` routes each result to the first or the second set of arcs.
 */
public class CompareTowDateActivity extends Fragment implements DatePickerDialogFragment.DatePickerDialogHandler,taldano.com.hijridatepicker.picker.ArabDatePickerDialogFragment.DatePickerDialogHandler {
    /**
     * A value of 0 routes the next picker result to the first arc set and date_one_button; any
     * other value routes it to the second set. Only the two button handlers write this field, and
     * both result handlers read it.
     */
    int side = 0;
    /**
     * check relies on this list and datetowviews having matching length and order.
     */
    @InjectViews({R.id.arc_m, R.id.arc_day, R.id.arc_hrs, R.id.arc_min, R.id.arc_sec})
    List<ArcProgress> dateoneviews;

    @InjectViews({R.id.arc_m_s, R.id.arc_day_s, R.id.arc_hrs_s, R.id.arc_min_s, R.id.arc_sec_s})
    List<ArcProgress> datetowviews;
    /**
     * Hold the last thread started for each first-set arc. Each new result for side 0 replaces
     * them with fresh threads, and the previous ones are not touched here.
     */
    ProgressThread month;
    ProgressThread day;
    ProgressThread hours;
    ProgressThread min;
    ProgressThread sec;

    @InjectView(R.id.arc_m)
    ArcProgress arc_month;
    @InjectView(R.id.arc_day)
    ArcProgress arc_day;
    @InjectView(R.id.arc_hrs)
    ArcProgress arc_hrs;
    @InjectView(R.id.arc_min)
    ArcProgress arc_min;
    @InjectView(R.id.arc_sec)
    ArcProgress arc_sec;


    /**
     * Second-set counterparts of the threads above, replaced on each result for side 1.
     */
    ProgressThread month_s;
    ProgressThread day_s;
    ProgressThread hours_s;
    ProgressThread min_s;
    ProgressThread sec_s;

    @InjectView(R.id.arc_m_s)
    ArcProgress arc_month_s;
    @InjectView(R.id.arc_day_s)
    ArcProgress arc_day_s;
    @InjectView(R.id.arc_hrs_s)
    ArcProgress arc_hrs_s;
    @InjectView(R.id.arc_min_s)
    ArcProgress arc_min_s;
    @InjectView(R.id.arc_sec_s)
    ArcProgress arc_sec_s;
    @InjectView(R.id.date_one)
    Button date_one_button;
    @InjectView(R.id.date_tow)
    Button date_tow_button;
    /**
     * side must be set before the dialog opens, because the picker result arrives later and is
     * routed only by this field.
     */
    @OnClick(R.id.date_one)
    public void  dateone(){
        side = 0;
      dailog();
        
    }
    @OnClick(R.id.date_tow)
    public void  datetow(){
        side = 1;
        dailog();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            View v = inflater.inflate(R.layout.activity_compare_tow_date, container, false);
            setHasOptionsMenu(true);
            // Binding must follow inflation, since it looks views up in v. After this call the arc
            // fields, the lists and the button listeners are ready.
            ButterKnife.inject(this, v);
        AdView adView = (AdView)v.findViewById(R.id.adView);


        // The emulator and the listed device id are registered as test devices, so ad requests
        // from them are served test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("A44A43D3D810C1D6BB4C6041E59A2AEF")
                .build();
        adView.loadAd(adRequest);
            return v;

    }



    /**
     * Handles the Gregorian picker result. Untill.getdate returns strings: index 1 is read as the
     * month count, index 2 as the day count, and index 3 is shown on the button. Hours, minutes
     * and seconds are all derived from the day count. For example, a day count of 100 gives 2400
     * hours, 144000 minutes and 8640000 seconds.
     */
    @Override
    public void onDialogDateSet(int reference, int year, int monthOfYear, int dayOfMonth) {
        if(side==0) {

            String[] info = Untill.getdate(year, monthOfYear, dayOfMonth, getActivity());
            date_one_button.setText(info[3]);

            // Math.round has no long overload, so each parsed long is widened to float and rounded
            // back to int. The multiplications by 24, 60 and 60 run in long arithmetic before
            // that.
            int monthrounded = Math.round(Long.parseLong(info[1]));
            int dayrounded = Math.round(Long.parseLong(info[2]));
            int hrsrounded = Math.round(Long.parseLong(info[2]) * 24);
            int minrounded = Math.round(Long.parseLong(info[2]) * 24 * 60);
            int secrounded = Math.round(Long.parseLong(info[2]) * 24 * 60 * 60);

            // Each arc gets its own thread, built with 0, the computed count and the arc it
            // drives.
            month = new ProgressThread(0, monthrounded, getActivity(), arc_month);
            month.start();
            day = new ProgressThread(0, dayrounded, getActivity(), arc_day);
            day.start();
            hours = new ProgressThread(0, hrsrounded, getActivity(), arc_hrs);
            hours.start();
            min = new ProgressThread(0, minrounded, getActivity(), arc_min);
            min.start();
            sec = new ProgressThread(0, secrounded, getActivity(), arc_sec);
            sec.start();
            // Only the hour, minute and second arcs get text size 50; the month and day arcs keep
            // their layout size.
            arc_hrs.setTextSize(50);
            arc_min.setTextSize(50);
            arc_sec.setTextSize(50);

            // Runs after every result for either side, so both sets are recolored even when only
            // one date changed.
            check();

        }else{
            String[] info = Untill.getdate(year, monthOfYear, dayOfMonth, getActivity());
            date_tow_button.setText(info[3]);
            int monthrounded = Math.round(Long.parseLong(info[1]));
            int dayrounded = Math.round(Long.parseLong(info[2]));
            int hrsrounded = Math.round(Long.parseLong(info[2]) * 24);
            int minrounded = Math.round(Long.parseLong(info[2]) * 24 * 60);
            int secrounded = Math.round(Long.parseLong(info[2]) * 24 * 60 * 60);

            month_s = new ProgressThread(0, monthrounded, getActivity(), arc_month_s);
            month_s.start();
            day_s = new ProgressThread(0, dayrounded, getActivity(), arc_day_s);
            day_s.start();
            hours_s = new ProgressThread(0, hrsrounded, getActivity(), arc_hrs_s);
            hours_s.start();
            min_s = new ProgressThread(0, minrounded, getActivity(), arc_min_s);
            min_s.start();
            sec_s = new ProgressThread(0, secrounded, getActivity(), arc_sec_s);
            sec_s.start();
            arc_hrs_s.setTextSize(50);
            arc_min_s.setTextSize(50);
            arc_sec_s.setTextSize(50);

            check();

        }
    }

    /**
     * Handles the Hijri picker result. It mirrors onDialogDateSet step for step, except that the
     * date is converted with Untill.gethijri, whose array is read with the same index meanings.
     */
    @Override
    public void onArabDialogDateSet(int reference, int year, int monthOfYear, int dayOfMonth) {
        if(side==0) {

            String[] info = Untill.gethijri(year, monthOfYear, dayOfMonth, getActivity());
            date_one_button.setText(info[3]);

            int monthrounded = Math.round(Long.parseLong(info[1]));
            int dayrounded = Math.round(Long.parseLong(info[2]));
            int hrsrounded = Math.round(Long.parseLong(info[2]) * 24);
            int minrounded = Math.round(Long.parseLong(info[2]) * 24 * 60);
            int secrounded = Math.round(Long.parseLong(info[2]) * 24 * 60 * 60);

            month = new ProgressThread(0, monthrounded, getActivity(), arc_month);
            month.start();
            day = new ProgressThread(0, dayrounded, getActivity(), arc_day);
            day.start();
            hours = new ProgressThread(0, hrsrounded, getActivity(), arc_hrs);
            hours.start();
            min = new ProgressThread(0, minrounded, getActivity(), arc_min);
            min.start();
            sec = new ProgressThread(0, secrounded, getActivity(), arc_sec);
            sec.start();
            arc_hrs.setTextSize(50);
            arc_min.setTextSize(50);
            arc_sec.setTextSize(50);

            check();

        }else{
            String[] info = Untill.gethijri(year, monthOfYear, dayOfMonth, getActivity());
            date_tow_button.setText(info[3]);
            int monthrounded = Math.round(Long.parseLong(info[1]));
            int dayrounded = Math.round(Long.parseLong(info[2]));
            int hrsrounded = Math.round(Long.parseLong(info[2]) * 24);
            int minrounded = Math.round(Long.parseLong(info[2]) * 24 * 60);
            int secrounded = Math.round(Long.parseLong(info[2]) * 24 * 60 * 60);

            month_s = new ProgressThread(0, monthrounded, getActivity(), arc_month_s);
            month_s.start();
            day_s = new ProgressThread(0, dayrounded, getActivity(), arc_day_s);
            day_s.start();
            hours_s = new ProgressThread(0, hrsrounded, getActivity(), arc_hrs_s);
            hours_s.start();
            min_s = new ProgressThread(0, minrounded, getActivity(), arc_min_s);
            min_s.start();
            sec_s = new ProgressThread(0, secrounded, getActivity(), arc_sec_s);
            sec_s.start();
            arc_hrs_s.setTextSize(50);
            arc_min_s.setTextSize(50);
            arc_sec_s.setTextSize(50);

            check();

        }
    }
    public void dailog(){
        // Shows a chooser listing R.array.items. Position 0 opens the Gregorian picker and every
        // other position opens the Hijri picker.
        new MaterialDialog.Builder(getActivity())
                .title(com.rey.material.R.string.app_name)
                .items(R.array.items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                        if(which==0){
                            DatePickerBuilder dpb = new DatePickerBuilder()
                                    .setFragmentManager(getChildFragmentManager())
                                    .setTargetFragment(CompareTowDateActivity.this)
                                    .setStyleResId(R.style.BetterPickersDialogFragment);
                            dpb.show();

                        }else{
                            ArabDatePickerBuilder dpb = new ArabDatePickerBuilder()
                                    .setFragmentManager(getChildFragmentManager())
                                    .setTargetFragment(CompareTowDateActivity.this)
                                    .setStyleResId(R.style.BetterPickersDialogFragment);
                            dpb.show();

                        }

                    }
                })
                .show();
    }
    /**
     * Compares only the max values of the two month arcs. If the first is strictly greater, all
     * first-set arcs get a green finished stroke and all second-set arcs the primary color. On a
     * tie, or when the second is greater, the colors swap. Example: maxima of 30 and 12 make the
     * first set green; 12 and 12 make the second set green.
     */
    public void check(){
        if(arc_month.getMax()>arc_month_s.getMax()){
            // Index i addresses the same unit in both lists, from month at 0 to seconds at 4.
            for(int i = 0 ;i <dateoneviews.size();i++){
                dateoneviews.get(i).setFinishedStrokeColor(getResources().getColor(R.color.md_green_500));
                datetowviews.get(i).setFinishedStrokeColor(getResources().getColor(R.color.primary));
            }


        }else{
            for(int i = 0 ;i <datetowviews.size();i++){
                datetowviews.get(i).setFinishedStrokeColor(getResources().getColor(R.color.md_green_500));
                dateoneviews.get(i).setFinishedStrokeColor(getResources().getColor(R.color.primary));
            }

        }
    }

    @Override
    public void onDestroyView() {
        // reset nulls every bound view once the hierarchy is torn down. View fields must not be
        // used again until onCreateView binds a new layout.
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
