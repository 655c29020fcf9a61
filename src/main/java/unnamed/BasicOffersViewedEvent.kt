package unnamed

/**
 * The basic offers list was shown.
 */
object BasicOffersViewedEvent : AnalyticsEvent("basic_offers_viewed")
