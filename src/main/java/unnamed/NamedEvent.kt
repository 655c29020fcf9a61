package unnamed

/**
 * The event name attribute ("tealium_event"), as some events write it.
 */
typealias NamedEvent = TealiumTrackView
