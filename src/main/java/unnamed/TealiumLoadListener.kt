package unnamed

import android.util.Log

/**
 * Logs when a Tealium instance has loaded.
 */
class TealiumLoadListener : TealiumEventRouter.Listener {
    override fun onLoaded(instanceName: String) {
        Log.d("Tealium", "loaded: $instanceName")
    }
}
