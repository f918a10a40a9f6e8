/*
 * Wires a DesingActivity layout to its fragment. It binds the thumbnail image view to the field
 * thumb, and makes five views call the fragment's click handlers pickimage, text, edit_text,
 * background and month. Each listener is a DebouncingOnClickListener that forwards the clicked
 * view.
 */
package taldano.com.calculateyourage.fargmnts;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import calculate.your.age.R;

public class DesingActivity$$ViewInjector<T extends DesingActivity>
        implements ButterKnife.Injector<T> {
    /**
     * target is final because each anonymous listener keeps it in order to call the handler.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view = finder.findRequiredView(source, R.id.card_thumbnail_image, "field 'thumb'");
        target.thumb = finder.castView(view, R.id.card_thumbnail_image, "field 'thumb'");
        view = finder.findRequiredView(source, R.id.pick_image, "method 'pickimage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.pickimage(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text, "method 'text'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.text(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_edit_text, "method 'edit_text'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.edit_text(v);
            }
        });
        view = finder.findRequiredView(source, R.id.backgrond, "method 'background'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.background(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_month, "method 'month'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.month(v);
            }
        });
    }

    /**
     * Only thumb is cleared, since the clickable views are not stored in fields. Their listeners
     * stay on the views.
     */
    public void reset(T target) {
        target.thumb = null;
    }
}
