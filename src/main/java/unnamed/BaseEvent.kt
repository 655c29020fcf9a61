package unnamed

/**
 * An analytics event, under the name some events use for it.
 */
typealias BaseEvent = EventParams
