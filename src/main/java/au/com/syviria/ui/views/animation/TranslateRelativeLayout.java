/*
 * Gives a RelativeLayout an xFraction property that positions it along X as a multiple of its own
 * width. The getter/setter pair matches the naming ObjectAnimator needs to animate a property
 * called xFraction.
 */
package au.com.syviria.ui.views.animation;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TranslateRelativeLayout extends RelativeLayout {

    @SuppressWarnings("unused")
    public TranslateRelativeLayout(Context context) {
        super(context);
    }

    @SuppressWarnings("unused")
    public TranslateRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public TranslateRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("unused")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TranslateRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * When needing to animate this view along the X axis, use this method to translate
     * by a fraction of the view's width.
     */
    @SuppressWarnings("unused")
    public float getXFraction() {
        // Divides getX(), which includes any translation, by the width; for example, 270 over 1080
        // gives 0.25. A view narrower than 1 px, such as one not yet laid out, reports 0.
        if (getWidth() < 1) {
            return 0;
        }
        return this.getX() / getWidth();
    }

    @SuppressWarnings("unused")
    public void setXFraction(float fraction) {
        // The fraction is multiplied by the current width: -1.0 at width 1080 sets x to -1080.
        // With zero width there is nothing to scale, so x becomes -9999 px, off screen to the
        // left.
        final int width = getWidth();
        setX((width > 0) ? (fraction * width) : -9999);
    }
}
