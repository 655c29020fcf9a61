package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import au.com.jalreto.ui.notification.models.Instructions

/**
 * Receives in-app broadcasts and runs each instruction whose action matches.
 */
class NotificationBroadcastReceiver : BroadcastReceiver() {
    var actions: List<Instructions> = emptyList()

    override fun onReceive(context: Context, intent: Intent) {
        actions.filter { it.matches(intent) }.forEach { it.invoke(intent) }
    }
}
