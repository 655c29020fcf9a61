/*
 * Copies a ValueAnimator's current float into a LogoLoadingDrawable, choosing the inner or outer
 * circle radius by mode; non-float values leave the radius unchanged.
 */
package unnamed

import android.animation.ValueAnimator

class FloatAnimatorUpdateListener(
    private val drawable: LogoLoadingDrawable,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        var animatedValue: Any? = animator.animatedValue
        if (animatedValue !is Float) {
            animatedValue = null
        }

        val value = animatedValue as Float?
        when (mode) {
            0 -> {
                if (value != null) {
                    drawable.innerCircleRadius = value
                }

                // Redraws even without a new float; the outer-radius branch below does not redraw.
                drawable.invalidateSelf()
            }
            else -> if (value != null) {
                drawable.outerCircleRadius = value
            }
        }
    }
}
