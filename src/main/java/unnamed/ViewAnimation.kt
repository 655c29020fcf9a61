/*
 * Drives one of two animations, chosen by the constructor used. In mode 0, the alpha of the host's
 * content view goes from startValue to endValue. In mode 1, the image view's width goes from its
 * width at construction toward startValue, with a layout pass on each frame. Interpolated values
 * are truncated to Int; alpha from 0 to 255 at half time gives 127.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView

internal class ViewAnimation : Animation {
    private val mode: Int
    private val startValue: Int
    private val endValue: Int
    private val view: View

    /**
     * Animates the alpha of the host's content view.
     */
    constructor(viewHost: ViewHost, startValue: Int, endValue: Int) {
        mode = 0
        view = viewHost
        this.startValue = startValue
        this.endValue = endValue
    }

    /**
     * Animates the width of the image view from its current width.
     */
    constructor(startValue: Int, view: ImageView) {
        mode = 1
        this.view = view
        this.startValue = startValue
        endValue = view.width
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        when (mode) {
            0 ->                 //animate view alpha
                (view as ViewHost).contentView.setAlpha(
                    (startValue + (endValue - startValue) * interpolatedTime).toInt())
            1 -> {
                // With startValue 100 and an initial width of 300, halfway gives 300 + (-200*0.5)
                // = 200.
                view.layoutParams.width =
                    endValue + ((startValue - endValue) * interpolatedTime).toInt()
                view.requestLayout()
            }
        }
    }

    override fun willChangeBounds(): Boolean {
        return when (mode) {
            1 ->                 //animate view width
                true
            else -> super.willChangeBounds()
        }
    }
}
