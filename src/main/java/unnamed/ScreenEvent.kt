package unnamed

/**
 * The landing screen was shown.
 */
object ScreenEvent : AnalyticsEvent("screen_event")
