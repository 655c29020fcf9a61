/*
 * Routes one ValueAnimator's updates to one target, choosing the cast and the action from the
 * integer type given at construction. Types 0 and 3 drive Lottie animations, 1 and 2 start pulse
 * coroutines on map overlays, 4 and 5 fade views, and any other type sets a window's status bar
 * colour. The target must match its type or the cast throws.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.Window
import com.airbnb.lottie.LottieAnimationView
import android.widget.ImageView
import com.airbnb.lottie.LottieDrawable as AnimatedDrawable

class AnimatorUpdateHandler(
    private val target: Any,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            0 -> {
                val it = target as LottieAnimationView
                // When the last whole frame is reached, the view steps back one frame and pauses
                // there.
                if (it.frame == it.maxFrame.toInt()) {
                    it.frame = it.frame - 1
                    it.pauseAnimation()
                }
            }
            1 -> {
                val it = target as MapPulseOverlay
                val animatedValue = (animator.animatedValue as Float).toDouble()
                // Every second marker gets its own animation coroutine.
                for (index in 0 until it.pendingMarkers.size step 2) {
                    CoroutineLauncher.launch(it, null, MarkerPulseLambda(index, it, animatedValue, null), 3)
                }
            }
            2 -> {
                val it = target as PulsingCircleOverlay
                val animatedValue = (animator.animatedValue as Float).toDouble()
                CoroutineLauncher.launch(it, null, CirclePulseLambda(it, animatedValue, null), 3)
            }
            3 -> {
                val it = target as AnimatedDrawable
                // With async updates on, only a redraw is requested and progress is left as it is;
                // otherwise progress follows the animated fraction.
                if (it.asyncUpdatesEnabled) {
                    it.invalidateSelf()
                    return
                } else {
                    it.progress = animator.animatedFraction
                }
            }
            4 -> {
                val it = target as ImageView
                // For an animated value of 0.5, the drawable alpha becomes 127 (0.5 × 255,
                // truncated) and the view alpha becomes 0.5.
                it.drawable.alpha = ((animator.getAnimatedValue() as Float * 255f)).toInt()
                it.alpha = animator.getAnimatedValue() as Float
            }
            5 -> {
                val it = target as DropdownController
                it.indicator.alpha = animator.getAnimatedValue() as Float
            }
            else -> {
                val it = target as Window
                it.statusBarColor = animator.animatedValue as Int
            }
        }
    }
}
