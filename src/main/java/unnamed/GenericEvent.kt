package unnamed

/**
 * The event type attribute ("tealium_event_type"), as some events write it.
 */
typealias GenericEvent = TealiumTypeTrackView
