package unnamed

/**
 * The landing screen's view was created.
 */
object ViewEvent : AnalyticsEvent("view_event")
