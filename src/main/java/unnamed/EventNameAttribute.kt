package unnamed

/**
 * The event name attribute ("tealium_event"), as many events write it.
 */
typealias EventNameAttribute = TealiumTrackView
