package unnamed

import android.view.View

/**
 * A click handler that lets one click through and drops the next ones for a moment, under the
 * name the rating and verification screens use.
 */
fun View.setThrottledClickListener(action: (View) -> Unit) = setOnClick(action)
