package unnamed

import android.view.View
import android.widget.ProgressBar

/**
 * Delayed visibility change of a progress bar: kind 0 hides it, kind 1 shows it.
 */
class ProgressRunnable(private val progressBar: ProgressBar, private val kind: Int) : Runnable {
    override fun run() {
        progressBar.visibility = if (kind == 0) View.GONE else View.VISIBLE
    }
}
