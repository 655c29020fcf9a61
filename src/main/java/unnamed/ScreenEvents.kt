package unnamed

/**
 * Screen events without data of their own.
 */
object ScreenEvents {
    @JvmField
    val screenViewed = AnalyticsEvent("screen_viewed")
}
