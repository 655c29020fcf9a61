package au.com.syviria.ui.views.fuel;

import android.view.View;

/** Starts the pulse of the next ring of a FuelBowserView: circle 1, 2, 3, then 1 again. */
final class CircleAnimationRunnable implements Runnable {

    private final FuelBowserView bowserView;
    private final View circle;

    CircleAnimationRunnable(FuelBowserView bowserView, View circle) {
        this.bowserView = bowserView;
        this.circle = circle;
    }

    @Override
    public void run() {
        View next;
        if (circle == bowserView.circle1) {
            next = bowserView.circle2;
        } else if (circle == bowserView.circle2) {
            next = bowserView.circle3;
        } else {
            next = bowserView.circle1;
        }
        bowserView.animateCircle(next);
    }
}
