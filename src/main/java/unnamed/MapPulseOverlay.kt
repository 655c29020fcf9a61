package unnamed

/**
 * The map helper under the names the map screens use; the component builds one MapController
 * for all of them.
 */
typealias MapPulseOverlay = MapController

typealias MapHelper = MapController
