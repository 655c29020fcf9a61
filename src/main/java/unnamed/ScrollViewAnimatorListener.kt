/*
 * Follows animator events for two kinds of view. Kind 0 tells a Lottie view that its animation
 * stopped, passing true on cancel and false on end. Other kinds set the canceled and finished
 * flags on the view's scroll state.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView

class ScrollViewAnimatorListener(val kind: Int, val view: View) : Animator.AnimatorListener {
  override fun onAnimationStart(animator: Animator) {
    when (kind) {
      0 -> Unit
      else -> {
        val reactScrollViewScrollState = (view as ScrollStateHolder).reactScrollViewScrollState
        // Both flags are cleared at start, so an earlier run's outcome does not carry over.
        reactScrollViewScrollState.isCanceled = false
        reactScrollViewScrollState.isFinished = false
      }
    }
  }

  override fun onAnimationRepeat(animator: Animator) {
    when (kind) {
      // Repeats change nothing for either kind.
      0 -> Unit
      else -> Unit
    }
  }

  override fun onAnimationCancel(animator: Animator) {
    when (kind) {
      0 -> LottieAnimationHelper.onAnimationStopped(view as LottieAnimationView, true)
      else -> {
        (view as ScrollStateHolder).reactScrollViewScrollState.isCanceled = true
      }
    }
  }

  override fun onAnimationEnd(animator: Animator) {
    when (kind) {
      0 -> LottieAnimationHelper.onAnimationStopped(view as LottieAnimationView, false)
      else -> {
        (view as ScrollStateHolder).reactScrollViewScrollState.isFinished = true
        // The view is also cast to ViewGroup here, so it must be both a ScrollStateHolder and a
        // ViewGroup.
        ScrollViewUtils.updateScrollState(view as ViewGroup)
      }
    }
  }
}
