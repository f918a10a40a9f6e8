/*
 * Shows how the counted birthdays split across the seven weekdays, with one arc per day plus a
 * counter for the total. onCreateView reads a stored year, month and day and a calendar type from
 * the "app" preferences. It gets eight numeric strings from Untill, either the plain or the hijri
 * function, and turns each weekday count into a whole percentage of the total. Each percentage is
 * handed to its own ProgressCelebrateThread with its arc, and the counter runs to the total.
 * Nothing is computed unless the stored isFirst flag is true.
 */
package taldano.com.calculateyourage.fargmnts;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import calculate.your.age.R;

import com.github.premnirmal.textcounter.CounterView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import taldano.com.calculateyourage.models.AppPrefes;
import taldano.com.calculateyourage.models.ProgressCelebrateThread;
import taldano.com.calculateyourage.models.Untill;
import taldano.com.calculateyourage.views.ArcProgress;

public class CalculateBirthdaysCelebratedFragment extends Fragment {

    /**
     * Eight strings from Untill, parsed as whole numbers: seven weekday counts, then the total.
     */
    String[] info;

    @InjectView(R.id.birth)
    CounterView counter;

    @InjectView(R.id.arc_sat)
    ArcProgress arc_sat;

    @InjectView(R.id.arc_sun)
    ArcProgress arc_sun;

    @InjectView(R.id.arc_mon)
    ArcProgress arc_mon;

    @InjectView(R.id.arc_tus)
    ArcProgress arc_tus;

    @InjectView(R.id.arc_wed)
    ArcProgress arc_wed;

    @InjectView(R.id.arc_thu)
    ArcProgress arc_thu;

    @InjectView(R.id.arc_fri)
    ArcProgress arc_fri;

    /**
     * One animator per weekday arc. wen drives arc_wed and satarday drives arc_sat.
     */
    ProgressCelebrateThread satarday, sun, mon, tus, wen, thu, fri;
    /**
     * Preferences file "app", read for year, month, day, type and isFirst.
     */
    AppPrefes app;
    public CalculateBirthdaysCelebratedFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Built before anything reads it, since both branches below need the stored values.
        app = new AppPrefes(getActivity(), "app");
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_calculate_birthdays_celebrated, container, false);
        // Fills counter and the seven arcs, which are null before this line.
        ButterKnife.inject(this, view);
        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        // The ad request marks the emulator and one fixed device as test devices, then the banner
        // loads it.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("A44A43D3D810C1D6BB4C6041E59A2AEF")
                .build();
        mAdView.loadAd(adRequest);

        // With isFirst false, the arcs and counter keep their layout state and only the view is
        // returned.
        if(app.getBoolean("isFirst")){
            // Type 0 uses Total_Birthdays and any other value uses Total_Birthdays_hijri. Both
            // results are read the same way below.
            if(app.getIntData("type") == 0 ){



                // Every entry is later parsed with Long.parseLong, so a non-numeric entry throws
                // NumberFormatException before the view is returned. Math.round receives each long
                // widened to float and returns an int.
                info =  Untill.Total_Birthdays(app.getIntData("year"), app.getIntData("month"), app.getIntData("day"));
                // info[0] to info[6] feed arc_sat to arc_fri in that order, and info[7] is the
                // total. Every arc value is divided by it, so a total of zero (not a year old yet)
                // divides by one and every arc shows 0.
                int max = Math.max(Math.round(Long.parseLong(info[7])), 1);

                // The percentage uses integer division and truncates: 8 of 60 gives 800 / 60 = 13.
                // Each arc's max is 100, the whole of a percentage.
                satarday = new ProgressCelebrateThread(0,
                        Math.round(Long.parseLong(info[0])) * 100 / max,
                        getActivity(),
                        arc_sat,
                        100);

                // Each animator starts right after it is built, so all seven have been started
                // before the counter begins.
                satarday.start();


                // Same formula for Sunday: info[1] of 9 with a total of 60 gives 900 / 60 = 15.
                sun = new ProgressCelebrateThread(0,
                        Math.round(Long.parseLong(info[1])) * 100 / max,
                        getActivity(),
                        arc_sun,
                        100);

                sun.start();

                mon = new ProgressCelebrateThread(0,
                        Math.round(Long.parseLong(info[2])) * 100 / max,
                        getActivity(),
                        arc_mon,
                        100);

                mon.start();

                tus = new ProgressCelebrateThread(0,
                        Math.round(Long.parseLong(info[3])) * 100 / max,
                        getActivity(),
                        arc_tus,
                        100);

                tus.start();

                wen = new ProgressCelebrateThread(0,
                        Math.round(Long.parseLong(info[4])) * 100 / max,
                        getActivity(),
                        arc_wed,
                        100);

                wen.start();

                thu = new ProgressCelebrateThread(0,
                        Math.round(Long.parseLong(info[5])) * 100 / max,
                        getActivity(),
                        arc_thu,
                        100);

                thu.start();


                fri = new ProgressCelebrateThread(0,
                        Math.round(Long.parseLong(info[6])) * 100 / max,
                        getActivity(),
                        arc_fri,
                        100);

                fri.start();


                counter.setIncrement(1f); // how much to increment/decrement every frame
                // Ends at info[7] without the floor of 1 used for the divisions, so a total of 0
                // ends at 0.
                counter.setEndValue(Math.round(Long.parseLong(info[7])));
                // Started last, once its increment and end value are set.
                counter.start();
            }else{
                // Same steps as the branch above, except that the counts come from
                // Total_Birthdays_hijri.
                info =  Untill.Total_Birthdays_hijri(app.getIntData("year"), app.getIntData("month"), app.getIntData("day"));
                // The same floor of 1 guards the seven divisions below.
                int max = Math.max(Math.round(Long.parseLong(info[7])), 1);

                satarday = new ProgressCelebrateThread(0,
                        Math.round(Long.parseLong(info[0])) * 100 / max,
                        getActivity(),
                        arc_sat,
                        100);

                satarday.start();


                sun = new ProgressCelebrateThread(0,
                        Math.round(Long.parseLong(info[1])) * 100 / max,
                        getActivity(),
                        arc_sun,
                        100);

                sun.start();

                mon = new ProgressCelebrateThread(0,
                        Math.round(Long.parseLong(info[2])) * 100 / max,
                        getActivity(),
                        arc_mon,
                        100);

                mon.start();

                tus = new ProgressCelebrateThread(0,
                        Math.round(Long.parseLong(info[3])) * 100 / max,
                        getActivity(),
                        arc_tus,
                        100);

                tus.start();

                wen = new ProgressCelebrateThread(0,
                        Math.round(Long.parseLong(info[4])) * 100 / max,
                        getActivity(),
                        arc_wed,
                        100);

                wen.start();

                thu = new ProgressCelebrateThread(0,
                        Math.round(Long.parseLong(info[5])) * 100 / max,
                        getActivity(),
                        arc_thu,
                        100);

                thu.start();


                fri = new ProgressCelebrateThread(0,
                        Math.round(Long.parseLong(info[6])) * 100 / max,
                        getActivity(),
                        arc_fri,
                        100);

                fri.start();


                counter.setIncrement(1f); // how much to increment/decrement every frame
                counter.setEndValue(Math.round(Long.parseLong(info[7])));
                counter.start();
            }

        }

        // Returned whether or not any arc was started.
        return view;

    }

}
