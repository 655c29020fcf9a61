package unnamed

/**
 * The fuel terms were opened from a fuel screen.
 */
class AnalyticsEvent3 private constructor() : AnalyticsEvent("fuel_terms") {
    companion object {
        @JvmField
        val INSTANCE = AnalyticsEvent3()

        @JvmField
        val FUEL_TERMS = INSTANCE
    }
}
