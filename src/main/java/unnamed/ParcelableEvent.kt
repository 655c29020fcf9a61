package unnamed

/**
 * An analytics event with its attributes, as some events name their base.
 */
typealias ParcelableEvent = EventParams
