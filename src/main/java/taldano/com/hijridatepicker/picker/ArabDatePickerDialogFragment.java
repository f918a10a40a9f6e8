package taldano.com.hijridatepicker.picker;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import calculate.your.age.R;

import org.joda.time.LocalDate;
import org.joda.time.chrono.IslamicChronology;

/**
 * Picks a year, month and day of the Hijri calendar, starting on today's Hijri date. The day
 * picker offers only the days that the chosen month has. Set hands the date, with a zero-based
 * month, to the target fragment or else the activity, whichever implements the handler.
 */
public class ArabDatePickerDialogFragment extends DialogFragment implements NumberPicker.OnValueChangeListener {
    private static final String STYLE_RES_ID = "styleResId";
    NumberPicker year, month, day;

    public interface DatePickerDialogHandler {
        void onArabDialogDateSet(int reference, int year, int monthOfYear, int dayOfMonth);
    }

    public static ArabDatePickerDialogFragment newInstance(int styleResId) {
        ArabDatePickerDialogFragment fragment = new ArabDatePickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(STYLE_RES_ID, styleResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The style dresses the picker as it dresses the Gregorian one; the wheels take a light or
        // dark theme after its text colour, so that their numbers stay readable on its background.
        TypedArray style = getActivity().obtainStyledAttributes(getArguments().getInt(STYLE_RES_ID),
                R.styleable.BetterPickersDialogFragment);
        ColorStateList textColor = style.getColorStateList(R.styleable.BetterPickersDialogFragment_bpTextColor);
        int text = textColor == null ? Color.BLACK : textColor.getDefaultColor();
        boolean dark = Color.red(text) + Color.green(text) + Color.blue(text) > 382;
        View v = inflater.cloneInContext(new ContextThemeWrapper(getActivity(),
                dark ? R.style.Theme_AppCompat : R.style.Theme_AppCompat_Light))
                .inflate(R.layout.hijri_date_picker, container, false);
        year = (NumberPicker) v.findViewById(R.id.hijri_year);
        month = (NumberPicker) v.findViewById(R.id.hijri_month);
        day = (NumberPicker) v.findViewById(R.id.hijri_day);
        Button set = (Button) v.findViewById(R.id.hijri_set);
        Button cancel = (Button) v.findViewById(R.id.hijri_cancel);
        v.setBackgroundDrawable(style.getDrawable(R.styleable.BetterPickersDialogFragment_bpDialogBackground));
        for (Button button : new Button[]{set, cancel}) {
            button.setBackgroundDrawable(style.getDrawable(R.styleable.BetterPickersDialogFragment_bpButtonBackground));
            button.setTextColor(text);
        }
        style.recycle();

        LocalDate today = new LocalDate(IslamicChronology.getInstance());
        year.setMinValue(1);
        year.setMaxValue(today.getYear() + 100);
        year.setValue(today.getYear());
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(today.getMonthOfYear());
        day.setMinValue(1);
        onValueChange(month, 0, month.getValue());
        day.setValue(today.getDayOfMonth());
        year.setOnValueChangedListener(this);
        month.setOnValueChangedListener(this);

        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int y = year.getValue(), m = month.getValue() - 1, d = day.getValue();
                if (getTargetFragment() instanceof DatePickerDialogHandler) {
                    ((DatePickerDialogHandler) getTargetFragment()).onArabDialogDateSet(0, y, m, d);
                } else if (getActivity() instanceof DatePickerDialogHandler) {
                    ((DatePickerDialogHandler) getActivity()).onArabDialogDateSet(0, y, m, d);
                }
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return v;
    }

    /**
     * Keeps the day picker within the days of the chosen Hijri month.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        day.setMaxValue(new LocalDate(year.getValue(), month.getValue(), 1, IslamicChronology.getInstance())
                .dayOfMonth().getMaximumValue());
    }
}
