package unnamed

import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView

class ViewAnimationSetup(
    val minFrame: Int,
    val maxFrame: Int,
    val view: LottieAnimationView
) :
    Runnable {

    /**
     * A value of -1 in either frame leaves the current frame range untouched.
     */
    override fun run() {
        // Set desired min and max frames
        if (minFrame != -1 && maxFrame != -1) {
            // Bounds are always passed to setMinAndMaxFrame in ascending order; the sign flip below depends on
            // whether the given order was reversed.
            if (minFrame > maxFrame) {
                view.setMinAndMaxFrame(maxFrame, minFrame)
                if (view.speed > 0f) {
                    view.reverseAnimationSpeed()
                }
            } else {
                view.setMinAndMaxFrame(minFrame, maxFrame)
                if (view.speed < 0f) {
                    view.reverseAnimationSpeed()
                }
            }
        }
        // Run animation
        if (ViewCompat.isAttachedToWindow(view)) {
            // Playback restarts from progress 0 only when the view is attached.
            view.progress = 0.0f
            view.playAnimation()
        } else {
            view.addOnAttachStateChangeListener(AttachStateListener(1))
        }
    }

}
