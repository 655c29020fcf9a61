package unnamed

import android.util.Log

/**
 * Logs each event the Tealium instance dispatches.
 */
class TealiumDispatchListener : TealiumEventRouter.Listener {
    override fun onDispatch(data: Map<String, Any?>) {
        Log.d("Tealium", "dispatched: $data")
    }
}
