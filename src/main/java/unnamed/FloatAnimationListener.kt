package unnamed

import android.animation.ValueAnimator

internal class FloatAnimationListener(
    val drawable: PulseDrawable,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Type 0 drives maxRadius and redraws; any other type drives radius.
        when (type) {
            0 -> {
                (animation.animatedValue as? Float)?.let { drawable.maxRadius = it }
                drawable.invalidateSelf()
            }
            else -> {
                // A non-Float value leaves radius unchanged.
                drawable.radius = animation.animatedValue as? Float ?: return
            }
        }
    }
}
