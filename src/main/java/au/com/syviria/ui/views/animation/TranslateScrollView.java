/*
 * Extends ScrollView with an xFraction property measured in widths of the view. The names
 * getXFraction/setXFraction let ObjectAnimator slide the scroll view horizontally by animating a
 * property called xFraction.
 */
package au.com.syviria.ui.views.animation;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class TranslateScrollView extends ScrollView {

    @SuppressWarnings("unused")
    public TranslateScrollView(Context context) {
        super(context);
    }

    @SuppressWarnings("unused")
    public TranslateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public TranslateScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("unused")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TranslateScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * When needing to animate this view along the X axis, use this method to translate
     * by a fraction of the view's width.
     */
    @SuppressWarnings("unused")
    public float getXFraction() {
        // The result is getX() over the width, with getX() including translationX; for example,
        // -540 over 1080 gives -0.5. If the width is below 1, it returns 0 instead of dividing by
        // zero.
        if (getWidth() < 1) {
            return 0;
        }
        return this.getX() / getWidth();
    }

    @SuppressWarnings("unused")
    public void setXFraction(float fraction) {
        // Sets x to fraction times width; for example, 1.0 at width 720 gives 720. If the width is
        // still 0, the view is parked at x = -9999 px.
        final int width = getWidth();
        setX((width > 0) ? (fraction * width) : -9999);
    }
}
