/*
 * Passes each ValueAnimator frame to one circle of a PulsingDrawable, chosen by index. In mode 0
 * the animated Float becomes that circle's radius, and in any other mode the animated Int becomes
 * its paint's alpha. Only the listener with index 0 invalidates the drawable.
 */
package unnamed

import android.animation.ValueAnimator

class IndicatorAnimationListener2 : ValueAnimator.AnimatorUpdateListener {
    val index: Int

    val indicator: PulsingDrawable
    val mode: Int

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Mode 0 animates a radius, any other mode a paint's alpha
        when (mode) {
            0 -> {
                val animatedValue = animation.getAnimatedValue()
                // A value of another type is skipped and leaves the radius unchanged.
                val radius = animatedValue as? Float
                if (radius != null) {
                    indicator.radii.set(index, radius)
                }
                if (index == 0) {
                    indicator.invalidateSelf()
                }
            }

            else -> {
                val animatedValue = animation.getAnimatedValue()
                val alpha = animatedValue as? Int
                if (alpha != null) {
                    indicator.circlePaints.get(index).setAlpha(alpha)
                }
                if (index == 0) {
                    indicator.invalidateSelf()
                }
            }
        }
    }

    constructor(index: Int, indicator: PulsingDrawable, mode: Int) : super() {
        this.mode = mode
        this.index = index
        this.indicator = indicator
    }
}
