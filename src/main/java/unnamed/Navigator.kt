package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

/**
 * The system screens the app's dialogs open.
 */
object Navigator {
    /**
     * A dialog button that opens the system's notification settings of this app.
     */
    @JvmField
    val openNotificationSystemSettings = DialogInterface.OnClickListener { dialog, _ ->
        val context = (dialog as Dialog).context
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        )
    }
}
