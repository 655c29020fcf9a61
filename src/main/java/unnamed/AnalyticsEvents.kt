package unnamed

/**
 * Events of the home screen without data of their own.
 */
object AnalyticsEvents {
    @JvmField
    val PAYNGO_TOOLTIP_DISMISSED = AnalyticsEvent("payngo_tooltip_dismissed")
}
