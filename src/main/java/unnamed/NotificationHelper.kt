package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationHelper(@JvmField val context: Context) {
    @JvmField
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    // The same manager, under the name some callers use.
    val notificationManagerCompat: NotificationManagerCompat
        get() = notificationManager
}
