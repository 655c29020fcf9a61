package unnamed

/**
 * An offer's details were opened.
 */
object OfferDetailsViewedEvent : AnalyticsEvent("offer_details_viewed")
