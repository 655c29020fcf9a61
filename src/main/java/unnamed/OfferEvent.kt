package unnamed

/**
 * What the bonus offer events carry: the offer a screen acts on (or its position).
 */
typealias OfferEvent = Any?
