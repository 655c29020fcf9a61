/*
 * Pairs a callback with the intent actions it handles, so a receiver can test matches on an
 * incoming Intent and then invoke the callback.
 */
package au.com.jalreto.ui.notification.models

import android.content.Intent
import android.content.IntentFilter

sealed class Instructions {
    abstract fun invoke(intent: Intent)
    abstract fun matches(intent: Intent): Boolean

    class OnAction(val execution: (Intent) -> Unit, vararg action: String) : Instructions() {
        val intentFilter = IntentFilter().apply {
            action.forEach {
                addAction(it)
            }
        }

        override fun invoke(intent: Intent) {
            execution.invoke(intent)
        }

        override fun matches(intent: Intent): Boolean {
            // Only the Intent's action is compared; its data, categories and extras are ignored.
            return intentFilter.matchAction(intent.action)
        }
    }
}
