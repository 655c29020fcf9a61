package unnamed

/**
 * The app rating prompt: shown, and answered yes or no.
 */
object RatingEvents {
    @JvmField
    val SHOWN = AnalyticsEvent("rating_shown")

    @JvmField
    val POSITIVE = AnalyticsEvent("rating_positive")

    @JvmField
    val NEGATIVE = AnalyticsEvent("rating_negative")
}
