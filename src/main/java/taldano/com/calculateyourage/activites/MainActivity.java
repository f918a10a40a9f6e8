/*
 * Main age screen: it opens a Gregorian date picker as soon as it is created, and again from the
 * settings menu item, then animates counters for the picked date. onDialogDateSet stores
 * Untill.getdate's result in info, sets end values and step sizes on the counters and starts them.
 * The share button passes that same info array to DesingFragmentsParent, so before any date is
 * picked it passes null. Banner and interstitial ads are requested in onCreate.
 */
package taldano.com.calculateyourage.activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import calculate.your.age.R;

import com.doomonafireball.betterpickers.datepicker.DatePickerBuilder;
import com.doomonafireball.betterpickers.datepicker.DatePickerDialogFragment;
import com.github.premnirmal.textcounter.CounterView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rey.material.widget.FloatingActionButton;

import taldano.com.calculateyourage.models.Untill;

public class MainActivity extends ActionBarActivity implements DatePickerDialogFragment.DatePickerDialogHandler {
    TextView tx_age;
    CounterView  tx_day;
    CounterView  tx_hrs;
    CounterView  tx_min;
    CounterView  tx_sec;
    CounterView  tx_mnth;
    CounterView  tx_birth_no;
    FloatingActionButton share;
    InterstitialAd interstitial;
    /**
     * Holds the last result of Untill.getdate and is shared between onDialogDateSet and the share
     * button. It stays null until a date has been picked.
     */
    String[] info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar action = (Toolbar)findViewById(R.id.toolbar_top);
        setSupportActionBar(action);
        AdView adView = (AdView)findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("A44A43D3D810C1D6BB4C6041E59A2AEF")
                .build();
        adView.loadAd(adRequest);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest1 = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("A44A43D3D810C1D6BB4C6041E59A2AEF")
                .build();

        interstitial.loadAd(adRequest1);
        tx_age = (TextView)findViewById(R.id.age);
        tx_day = (CounterView)findViewById(R.id.day);
        tx_hrs = (CounterView)findViewById(R.id.hrs);
        tx_min = (CounterView)findViewById(R.id.min);
        tx_sec = (CounterView)findViewById(R.id.sec);
        tx_mnth= (CounterView)findViewById(R.id.mnth);
        tx_birth_no = (CounterView)findViewById(R.id.bith_day_no);
        share = (FloatingActionButton)findViewById(R.id.share);
        // Reads info at click time, not at setup time, so the most recently picked date is the one
        // forwarded.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, DesingFragmentsParent.class).putExtra("array", info));
            }
        });
        // No target fragment is set; this activity implements DatePickerDialogHandler, so the
        // chosen date arrives in onDialogDateSet.
        DatePickerBuilder dpb = new DatePickerBuilder()
                .setFragmentManager(getSupportFragmentManager())
                .setStyleResId(R.style.BetterPickersDialogFragment_Light);
        dpb.show();


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item reopens the same picker so a new date can be chosen; returning true
        // marks the item as handled.
        if (id == R.id.action_settings) {
            DatePickerBuilder dpb = new DatePickerBuilder()
                    .setFragmentManager(getSupportFragmentManager())
                    .setStyleResId(R.style.BetterPickersDialogFragment_Light);
            dpb.show();


            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDialogDateSet(int reference, int year, int monthOfYear, int dayOfMonth) {
        // Index 1 holds the month count, index 2 the day count and index 3 the age text. Hours,
        // minutes and seconds all derive from the day count.
        info =  Untill.getdate(year, monthOfYear, dayOfMonth, getApplication());
        // Each increment is the end value divided by 50, with an interval of 2, so the counters
        // advance in about 50 steps. For 10000 days that is a day step of 200 and a second step of
        // 17280000. Under 50 days, integer division gives a day step of 0.
        tx_sec.setIncrement(Long.parseLong(info[2]) * 24 * 60 * 60 / 50);
        tx_sec.setTimeInterval(2);
        tx_min.setIncrement(Long.parseLong(info[2]) * 24 * 60/ 50);
        tx_min.setTimeInterval(2);
        tx_hrs.setIncrement(Long.parseLong(info[2]) * 24 / 50);
        tx_hrs.setTimeInterval(2);
        tx_day.setIncrement(Long.parseLong(info[2])  / 50);
        tx_day.setTimeInterval(2);

        // The month and birthday counters get an end value here but no increment is set on them in
        // this class.
        tx_day.setEndValue(Long.parseLong(info[2]));
        tx_mnth.setEndValue(Long.parseLong(info[1]));
        tx_hrs.setEndValue(Long.parseLong(info[2]) * 24);
        tx_min.setEndValue(Long.parseLong(info[2]) * 24*60);
        tx_sec.setEndValue(Long.parseLong(info[2]) * 24 * 60*60 );
        // Every counter starts only after all end values are set.
        tx_day.start();
        tx_min.start();
        tx_hrs.start();
        tx_mnth.start();
        tx_sec.start();
        tx_age.setText(info[3]);
        // `info[4]` feeds the `bith_day_no` counter and is parsed as a long like the other fields.
        tx_birth_no.setEndValue(Long.parseLong(info[4]));
        tx_birth_no.start();

    }


}
