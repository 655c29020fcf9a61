package unnamed

/**
 * Delivers in-app broadcasts between the app's own components.
 */
typealias BroadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager
