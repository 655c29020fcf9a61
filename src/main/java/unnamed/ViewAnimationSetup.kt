package unnamed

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
            // Bounds are always passed to q in ascending order; the sign flip below depends on
            // whether the given order was reversed.
            if (minFrame > maxFrame) {
                view.h.q(maxFrame, minFrame)
                if (view.speed > 0f) {
                    view.h.b.d = -view.h.b.d
                }
            } else {
                view.h.q(minFrame, maxFrame)
                if (view.speed < 0f) {
                    view.h.b.d = -view.h.b.d
                }
            }
        }
        // Run animation
        if (ViewAttachment.isAttachedToWindow(view)) {
            // Playback restarts from progress 0 only when the view is attached.
            view.progress = 0.0f
            view.g()
        } else {
            view.addOnAttachStateChangeListener(SimpleViewAttachListener(1))
        }
    }

}
