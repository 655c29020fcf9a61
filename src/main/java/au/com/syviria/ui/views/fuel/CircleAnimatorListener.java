package au.com.syviria.ui.views.fuel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** When a ring of a FuelBowserView has faded out, puts it back to its resting size and opacity. */
final class CircleAnimatorListener extends AnimatorListenerAdapter {

    private final FuelBowserView bowserView;
    private final View circle;

    CircleAnimatorListener(FuelBowserView bowserView, View circle) {
        this.bowserView = bowserView;
        this.circle = circle;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        circle.setScaleX(1f);
        circle.setScaleY(1f);
        circle.setAlpha(1f);
    }
}
