package unnamed

import android.animation.ValueAnimator

internal class FloatAnimationListener(
    val drawable: PulseDrawable,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Type 0 drives outerMaxRadius and redraws; any other type drives outerRadius.
        when (type) {
            0 -> {
                (animation.animatedValue as? Float)?.let { drawable.outerMaxRadius = it }
                drawable.invalidateSelf()
            }
            else -> {
                // A non-Float value leaves outerRadius unchanged.
                drawable.outerRadius = animation.animatedValue as? Float ?: return
            }
        }
    }
}
