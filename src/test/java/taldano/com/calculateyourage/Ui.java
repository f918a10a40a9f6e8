package taldano.com.calculateyourage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import calculate.your.age.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.doomonafireball.betterpickers.datepicker.DatePicker;
import com.doomonafireball.betterpickers.datepicker.DatePickerDialogFragment;

import java.time.Duration;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import taldano.com.calculateyourage.activites.NoDrawerHeader;
import taldano.com.calculateyourage.models.AppPrefes;
import taldano.com.calculateyourage.models.ProgressCelebrateThread;
import taldano.com.hijridatepicker.picker.ArabDatePickerDialogFragment;

/**
 * What the tests do as a user: start the drawer, open sections, pick through the chooser and the
 * pickers, and wait for the animations.
 */
public class Ui {
    /** 2024-03-20, noon: Joda's "today" in the tests that fix it. */
    public static void fixToday() {
        DateTimeUtils.setCurrentMillisFixed(new LocalDate(2024, 3, 20).toDateTimeAtStartOfDay().plusHours(12).getMillis());
    }

    /** Fixes "today" for one test, then sets it free again. */
    public static class Today extends org.junit.rules.ExternalResource {
        @Override
        protected void before() {
            fixToday();
        }

        @Override
        protected void after() {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    public static void save(int year, int month, int day, int type) {
        AppPrefes app = new AppPrefes(org.robolectric.RuntimeEnvironment.getApplication(), "app");
        app.saveBoolean("isFirst", true);
        app.SaveIntData("year", year);
        app.SaveIntData("month", month);
        app.SaveIntData("day", day);
        app.SaveIntData("type", type);
    }

    public static NoDrawerHeader drawer() {
        return Robolectric.buildActivity(NoDrawerHeader.class).setup().get();
    }

    /** The drawer's section on screen. */
    public static android.support.v4.app.Fragment shown(NoDrawerHeader drawer) {
        for (android.support.v4.app.Fragment fragment : drawer.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isAdded()) {
                return fragment;
            }
        }
        return null;
    }

    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Taps the drawer's section with that title. */
    public static void section(Activity activity, int title) {
        tap(find(activity.getWindow().getDecorView(), activity.getString(title)));
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The drawer's panel: its header, sections and bottom sections. */
    public static View panel(Activity activity) {
        android.view.ViewGroup content = (android.view.ViewGroup) activity.findViewById(android.R.id.content);
        return ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(1);
    }

    public static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks an item of the latest list dialog: 0 Gregorian, 1 Hijri in the calendar chooser. */
    public static void choose(int item) {
        ListView list = dialog().getListView();
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        idle();
    }

    public static void gregorian(FragmentManager fm, int year, int month, int day) {
        View picker = ((DatePickerDialogFragment) fm.findFragmentByTag("date_dialog")).getView();
        ((DatePicker) picker.findViewById(R.id.date_picker)).setDate(year, month, day);
        tap(picker.findViewById(R.id.set_button));
    }

    /** Sets the Hijri picker to day, month (1 to 12) and year, then taps Set. */
    public static void hijri(FragmentManager fm, int year, int month, int day) {
        View picker = ((ArabDatePickerDialogFragment) fm.findFragmentByTag("arab_date_dialog")).getView();
        ((NumberPicker) picker.findViewById(R.id.hijri_year)).setValue(year);
        ((NumberPicker) picker.findViewById(R.id.hijri_month)).setValue(month);
        ((NumberPicker) picker.findViewById(R.id.hijri_day)).setValue(day);
        tap(picker.findViewById(R.id.hijri_set));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the arcs' threads, then runs ten seconds of the main looper for them and the counters. */
    public static void settle() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof ProgressThread || thread instanceof ProgressCelebrateThread) {
                thread.join();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The arcs as "progress/max", separated by spaces. */
    public static String arc(View root, int... ids) {
        StringBuilder arcs = new StringBuilder();
        for (int id : ids) {
            com.github.lzyzsd.circleprogress.ArcProgress arc = (com.github.lzyzsd.circleprogress.ArcProgress) root.findViewById(id);
            arcs.append(arcs.length() == 0 ? "" : " ").append(arc.getProgress()).append('/').append(arc.getMax());
        }
        return arcs.toString();
    }
}
