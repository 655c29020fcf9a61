/*
 * Runs a pulse on the circles around a bowser image. startAnimation clears anything pending on
 * this view's main-thread handler and pulses circle1. animateCircle starts one circle's animator
 * set with a CircleAnimatorListener for that circle, then posts a CircleAnimationRunnable for it
 * 1350 ms later on the same handler. stopAnimation removes those pending posts but does not cancel
 * animator sets already running.
 */
package au.com.syviria.ui.views.fuel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import au.com.fuel7eleven.R;

public class FuelBowserView extends RelativeLayout {
    private ImageView bowserImage;
    View circle1;
    View circle2;
    View circle3;

    private View rootView;
    private Handler handler;

    public FuelBowserView(Context context) {
        super(context);
        init(context);
    }

    public FuelBowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FuelBowserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FuelBowserView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        rootView = LayoutInflater.from(context).inflate(R.layout.view_fuel_bowser, this);
        bowserImage = (ImageView)rootView.findViewById(R.id.imageview_fuel_bowser_bowser);
        circle1 = rootView.findViewById(R.id.view_fuel_bowser_circle_1);
        circle2 = rootView.findViewById(R.id.view_fuel_bowser_circle_2);
        circle3 = rootView.findViewById(R.id.view_fuel_bowser_circle_3);

      handler = new Handler(Looper.getMainLooper());
    }

    /**
     * One pulse has two phases played in order. The circle first grows to 1.4x while fading to
     * half opacity, then grows to 1.7x while fading out completely. Each animator is given only an
     * end value, so it starts from the circle's current scale and alpha.
     */
    void animateCircle(final View circle){
        final float scaleUp = 1.4f;
        AnimatorSet growSet = new AnimatorSet();
        growSet.playTogether(
            ObjectAnimator.ofFloat(circle, "scaleX", scaleUp),
            ObjectAnimator.ofFloat(circle,"scaleY", scaleUp),
            ObjectAnimator.ofFloat(circle,"alpha", 0.5f)
        );

        AnimatorSet disappearSet = new AnimatorSet();
        disappearSet.playTogether(
            ObjectAnimator.ofFloat(circle, "scaleX", 1.7f),
            ObjectAnimator.ofFloat(circle,"scaleY", 1.7f),
            ObjectAnimator.ofFloat(circle,"alpha", 0.0f)
        );

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(900);
        // The linear interpolator makes scale and alpha change at a constant rate.
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playSequentially(growSet, disappearSet);
        animatorSet.addListener(new CircleAnimatorListener(this, circle));
        animatorSet.start();

        handler.postDelayed(new CircleAnimationRunnable(this, circle), 1350);
    }

    public void startAnimation(){
        stopAnimation();
        animateCircle(circle1);
    }

    public void stopAnimation(){
        // A null token removes every callback and message queued on this handler, including each
        // delayed post from animateCircle.
        handler.removeCallbacksAndMessages(null);
    }
}
