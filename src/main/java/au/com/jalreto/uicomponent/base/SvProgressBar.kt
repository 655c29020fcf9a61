/*
 * A ProgressBar holding two ProgressRunnable instances, built with states 0 and 1. On both attach
 * and detach it removes any pending posts of either runnable from the view.
 */
package au.com.jalreto.uicomponent.base

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import unnamed.ProgressRunnable

open class SvProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
                               ) : ProgressBar(context, attrs, 0) {

    companion object {
        private const val IDLE_STATE = 0
    }

    private val attachRunnable = ProgressRunnable(this, IDLE_STATE)
    /**
     * IDLE_STATE + 1 gives 1, so the two runnables differ only in this int.
     */
    private val detachRunnable = ProgressRunnable(this, IDLE_STATE + 1)

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(attachRunnable)
        removeCallbacks(detachRunnable)


    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(attachRunnable)
        removeCallbacks(detachRunnable)

    }
}
