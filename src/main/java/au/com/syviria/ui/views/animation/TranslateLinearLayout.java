/*
 * Adds an xFraction property to a LinearLayout so the view can be placed or animated along X in
 * units of its own width. The getter and setter names follow the pattern ObjectAnimator uses to
 * drive a property called xFraction.
 */
package au.com.syviria.ui.views.animation;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TranslateLinearLayout extends LinearLayout {

    @SuppressWarnings("unused")
    public TranslateLinearLayout(Context context) {
        super(context);
    }

    @SuppressWarnings("unused")
    public TranslateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public TranslateLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("unused")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TranslateLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * When needing to animate this view along the X axis, use this method to translate
     * by a fraction of the view's width.
     */
    @SuppressWarnings("unused")
    public float getXFraction() {
        // getX() is the left edge plus translation, divided by the width; for example, x 540 with
        // width 1080 gives 0.5. A width under 1 returns 0 instead of dividing by zero.
        if (getWidth() < 1) {
            return 0;
        }
        return this.getX() / getWidth();
    }

    @SuppressWarnings("unused")
    public void setXFraction(float fraction) {
        // This is the inverse of the getter: fraction 0.5 at width 1080 sets x to 540. Before
        // layout, when the width is 0, x is set to -9999 px, far off to the left.
        final int width = getWidth();
        setX((width > 0) ? (fraction * width) : -9999);
    }
}
