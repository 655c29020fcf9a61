package au.com.syviria.util;

import android.animation.ValueAnimator;
import android.view.View;

/** Turns a view (the store locator's compass needle) to each animated angle, in degrees. */
public class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final View view;

    public RotationUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setRotation((Float) animation.getAnimatedValue());
    }
}
