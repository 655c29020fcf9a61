/*
 * Adapts one of three targets to OnBackInvokedCallback: type 0 calls target as a no-argument
 * function, 1 forwards to an OnBackPressedDispatcher, and any other value runs it as a Runnable. A
 * target of the wrong type throws ClassCastException only when back is invoked.
 */
package unnamed

import android.window.OnBackInvokedCallback
import androidx.activity.OnBackPressedDispatcher
import kotlin.jvm.functions.Function0

class OnBackInvokedRunner(
    val target: Any,
    val callbackType: Int
) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        when (callbackType) {
            0 -> {
                (target as Function0<*>).invoke()
            }

            1 -> {
                (target as OnBackPressedDispatcher).onBackPressed()
            }

            else -> {
                (target as Runnable).run()
            }
        }
    }
}
