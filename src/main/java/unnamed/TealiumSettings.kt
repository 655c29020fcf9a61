package unnamed

import android.app.Application

/**
 * Set-up of the Tealium instance: its data source, the listeners that hear its events and the
 * modules that see every dispatch. The copy constructor takes a snapshot, so later changes to the
 * original do not reach an instance built from the copy.
 */
class TealiumSettings(val application: Application) {
    var dataSourceId: String? = null
    val eventListeners: MutableList<TealiumEventRouter.Listener> = ArrayList()
    val modules: MutableList<TealiumModule> = ArrayList()

    /** Log tag of the instance. */
    var logger: String = "Tealium"

    /** Set when the instance cannot run on this device. */
    var unsupported: Boolean = false

    constructor(other: TealiumSettings) : this(other.application) {
        dataSourceId = other.dataSourceId
        eventListeners.addAll(other.eventListeners)
        modules.addAll(other.modules)
        logger = other.logger
        unsupported = other.unsupported
    }
}
