/*
 * Builds the colour dialog in code: a 120-pixel swatch above three sliders, one per channel, each
 * holding 0 to 255. Every slider change rebuilds the colour from all three progresses and repaints
 * the swatch. OK reads that same value through getColor().
 */
package taldano.com.calculateyourage.models;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A dialog with red, green and blue sliders over a swatch of the colour. It starts on the colour
 * it is given; OK hands the chosen colour to the listener and Cancel changes nothing.
 */
public class ColorSelector extends AlertDialog implements SeekBar.OnSeekBarChangeListener {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private final View swatch;
    private final SeekBar red, green, blue;

    public ColorSelector(Context context, int color, final OnColorSelectedListener listener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        swatch = new View(context);
        layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        red = slider(layout, Color.red(color));
        green = slider(layout, Color.green(color));
        blue = slider(layout, Color.blue(color));
        // The swatch is painted here rather than through the listener, because slider() sets each
        // progress before it attaches the listener; a callback then would have met green or blue
        // still null.
        swatch.setBackgroundColor(getColor());
        setView(layout);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onColorSelected(getColor());
            }
        });
        // A null listener makes Cancel simply close the dialog.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }

    private SeekBar slider(LinearLayout layout, int value) {
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(255);
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(this);
        layout.addView(bar);
        return bar;
    }

    /**
     * Color.rgb always yields an opaque colour, so any alpha in the starting colour is lost:
     * 0x80FF0000 comes back as 0xFFFF0000.
     */
    public int getColor() {
        return Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
    }

    /**
     * Runs both for user drags and for setProgress calls made after the listener is attached.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        swatch.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
