package au.com.syviria.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animates a view's layout height from its current height to a target.
 */
public final class HeightAnimator {

    private HeightAnimator() {
    }

    public static void animateHeight(final View view, int targetHeight, int duration, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), targetHeight);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewUtils.setHeight(view, (Integer) animation.getAnimatedValue());
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
