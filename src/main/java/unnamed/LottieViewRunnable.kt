/*
 * Runs one of three operations on a LottieAnimationView, chosen by action 0, 1 or any other value.
 * Each runs only while the view is attached to a window; otherwise nothing happens.
 */
package unnamed

import com.airbnb.lottie.LottieAnimationView

class LottieViewRunnable(
    val view: LottieAnimationView,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> if (ViewAttachHelper.isAttachedToWindow(view)) {
                view.d()
                view.setProgress(0.0f)
            }
            1 -> if (ViewAttachHelper.isAttachedToWindow(view)) {
                // PLAY_OPTION is recorded in n before h.m() runs.
                view.n.add(AnimationOption.PLAY_OPTION)
                view.h.m()
            }
            else -> if (ViewAttachHelper.isAttachedToWindow(view)) {
                view.l = false
                view.h.j()
            }
        }
    }
}
