package taldano.com.calculateyourage.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's arc: the circleprogress arc under the app's own name, so layouts, ProgressThread and
 * the card designer share one view type.
 */
public class ArcProgress extends com.github.lzyzsd.circleprogress.ArcProgress {

    public ArcProgress(Context context) {
        super(context);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
