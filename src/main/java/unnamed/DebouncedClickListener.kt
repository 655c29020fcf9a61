/*
 * Lets a click through only while the shared flag is set, then clears it and re-enables it a
 * second later, so repeated taps are dropped.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

class DebouncedClickListener(
    private val clickable: AtomicBoolean,
    private val callback: (View) -> Unit
) : View.OnClickListener {

    private val delayMillis = 1000L

    override fun onClick(v: View) {
        if (clickable.getAndSet(false)) {
            v.postDelayed({
                clickable.set(true)
            }, delayMillis)

            callback(v)
        }
    }
}
