/*
 * Handles a broadcast by first passing the receiver and context to ReceiverInjection. Then, under
 * a version-string check, it deletes the app's shared preferences, databases, cache directory and
 * files directory. Each deletion step swallows its own exception, so one failure does not stop the
 * later steps.
 */
package au.com.jalreto.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.io.File
import unnamed.ReceiverInjection

class UpgradeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context skips everything, including the injection.
        if (context != null) {
            ReceiverInjection.inject(this, context)

            // Clears preferences, databases, cache and files when the version check matches.
            if ("2.58.0".startsWith("1")) {
                // list() returns null when the directory is missing or unreadable, and the ?. then
                // skips the loop.
                val prefs = File("${context.dataDir}/shared_prefs/")
                prefs.list()?.forEach { name ->
                    context.deleteSharedPreferences(name.replace(".xml", ""))
                    try {
                        File(prefs, name).delete()
                    } catch (e: Exception) {
                    }
                }
                val db = File("${context.dataDir}/databases/")
                db.list()?.forEach { name ->
                    context.deleteDatabase(name.replace(".db", ""))
                    try {
                        File(db, name).delete()
                    } catch (e: Exception) {
                    }
                }
                try {
                    // deleteRecursively returns false on partial failure rather than throwing, so
                    // the catch only covers unexpected errors.
                    context.cacheDir.deleteRecursively()
                } catch (e: Exception) { }
                try {
                    context.filesDir.deleteRecursively()
                } catch (e: Exception) { }
            }
        }
    }
}
