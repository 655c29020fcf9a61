package unnamed

import com.airbnb.lottie.LottieAnimationView

/**
 * Stops the animation and drops its listeners, so the view no longer calls back into its screen.
 */
fun releaseAnimation(view: LottieAnimationView) {
    view.cancelAnimation()
    view.removeAllAnimatorListeners()
    view.removeAllUpdateListeners()
}
