/*
 * Runs a one-time attach action chosen by an integer: kind 0 runs a pending data-binding rebind,
 * kind 1 resets a LottieAnimationView to progress zero and calls a further method on it, and any
 * other kind requests insets. Each attach branch unregisters the listener so it fires once. On
 * detach, only kind 1 unregisters.
 */
package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView

/**
 * Runs the action selected by [kind] when the view is attached and stops listening afterwards.
 */
class AttachStateListener(val kind: Int) : View.OnAttachStateChangeListener {
  override fun onViewAttachedToWindow(v: View) {
    when (kind) {
      0 -> {

        val binding =
          DataBindingUtil.getBinding<ViewDataBinding>(v)
        // Throws if no binding is attached to the view.
        binding!!.mRebindRunnable.run()
        v.removeOnAttachStateChangeListener(this)
      }
      1 -> {

        val lottieAnimationView = v as LottieAnimationView
        lottieAnimationView.setProgress(0f)
        lottieAnimationView.g()
        v.removeOnAttachStateChangeListener(this)
      }
      else -> {
        v.removeOnAttachStateChangeListener(this)
        InsetsHelper.requestApplyInsets(v)
      }
    }
  }

  override fun onViewDetachedFromWindow(v: View) {
    when (kind) {
      1
      -> {
        val target = v as LottieAnimationView
        target.removeOnAttachStateChangeListener(this)
      }
      else -> {
      }
    }
  }
}
