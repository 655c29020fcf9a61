package unnamed

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Starts Firebase, which Google Analytics reports through. Without Firebase options in the app's
 * resources this starts nothing and FirebaseAnalyticsTracker falls back to its own instance.
 */
object GoogleAnalyticsSetup {
    @JvmStatic
    fun initialize(context: Context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
    }
}
