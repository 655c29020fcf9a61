/*
 * Updates one dot of a PulseLoaderDrawable on each animation frame. Mode 0 writes the animated Int
 * as that dot's paint alpha, and any other mode writes the animated Float as its radius.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Paint

class IndicatorAnimationListener(
   val index: Int,
   val indicatorDrawable: PulseLoaderDrawable,
   val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
   override fun onAnimationUpdate(animator: ValueAnimator) {
      when (this.mode) {
         0 -> {
            val animatedValue: Any? = animator.getAnimatedValue()
            // A value of another type is skipped, yet dot 0 still invalidates.
            val alpha: Int? = animatedValue as? Int
            if (alpha != null) {
               ((this.indicatorDrawable.dotPaints.value as List<*>)[this.index] as Paint).setAlpha(alpha)
            }

            // Only the listener for dot 0 invalidates, so one redraw is requested per update
            // instead of one per dot.
            if (this.index == 0) {
               this.indicatorDrawable.invalidateSelf()
            }
         }
         else -> {
            val animatedValue: Any? = animator.getAnimatedValue()
            val radius: Float? = animatedValue as? Float
            if (radius != null) {
               this.indicatorDrawable.radii[this.index] = radius
            }

            if (this.index == 0) {
               this.indicatorDrawable.invalidateSelf()
            }
         }
      }
   }
}
