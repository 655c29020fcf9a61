package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import au.com.jalreto.R

/**
 * The dialog that offers ([getImmediate]) or requires ([getForce]) an update of the app; its update
 * button opens the store page [url].
 */
class UpdateDialog private constructor(
    private val activity: Activity,
    private val url: String,
    private val force: Boolean,
) {
    /**
     * A required update can't be dismissed: the dialog has no later button and stays on back.
     */
    fun build(): AlertDialog {
        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.app_update_title)
            .setMessage(if (force) R.string.app_update_force_message else R.string.app_update_message)
            .setPositiveButton(R.string.app_update_now) { _, _ ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            .setCancelable(!force)
        if (!force) {
            builder.setNegativeButton(R.string.app_update_later) { dialog, _ -> dialog.dismiss() }
        }
        return builder.create()
    }

    companion object {
        @JvmStatic
        fun getImmediate(activity: Activity, url: String) = UpdateDialog(activity, url, false)

        @JvmStatic
        fun getForce(activity: Activity, url: String) = UpdateDialog(activity, url, true)
    }
}
