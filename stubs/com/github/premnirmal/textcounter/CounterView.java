// Stand-in for TextCounter's CounterView, which no registry here serves: a TextView that counts its
// text up from 0 by the increment every interval until it shows the end value.
package com.github.premnirmal.textcounter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CounterView extends TextView implements Runnable {
    private float increment = 1f;
    private long timeInterval = 5;
    private float endValue;
    private float value;

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIncrement(float increment) {
        this.increment = increment;
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setEndValue(float endValue) {
        this.endValue = endValue;
    }

    public void start() {
        removeCallbacks(this);
        value = 0;
        run();
    }

    @Override
    public void run() {
        setText(String.valueOf((long) value));
        if (value < endValue) {
            // An increment of 0 or less would never arrive, so the count jumps to the end.
            value = increment > 0 ? Math.min(value + increment, endValue) : endValue;
            postDelayed(this, timeInterval);
        }
    }
}
