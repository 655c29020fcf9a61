package unnamed

import au.com.jalreto.data.models.config.SvConfig

/**
 * Hands every event to the reporters added at start-up, in the order they were added.
 */
open class Analytics : AnalyticsTracker {
    private val reporters = CompositeReporter()

    fun addReporter(reporter: AnalyticsTracker2) {
        reporters.addReporter(reporter)
    }

    /**
     * Screen views and actions go to their own reporter calls; every event also goes to
     * trackEventParams.
     */
    override fun track(event: EventParams) {
        if (event is AnalyticsEvent2) {
            reporters.trackAnalyticsEvent(event)
        } else {
            reporters.logEventParams(event)
        }
        reporters.trackEventParams(event)
    }

    /**
     * A conversion (registration success) for the attribution back end.
     */
    fun trackConversion(event: EventParams) {
        reporters.trackRegistrationSuccess(event)
    }

    override fun trackEvent(event: EventParams) {
        track(event)
    }

    override fun logEvent(event: EventParams) {
        track(event)
    }

    override fun trackEvent(eventName: String, parameters: Map<String, Any>?) {
        reporters.trackEvent(eventName, parameters)
    }

    /**
     * An event given by its category, action, label and screen, under the keys the reporters read
     * them by.
     */
    fun logEvent(category: String, action: String, label: String, screenName: String) {
        track(
            EventParams(
                listOf(
                    ParcelableKeyValue(category, "event_category"),
                    ParcelableKeyValue(action, "event_action"),
                    ParcelableKeyValue(label, "event_label"),
                    ParcelableKeyValue(screenName, "screen_name")
                )
            )
        )
    }

    /**
     * A page view of [screenName] under the keys the reporters read; [config]'s source tells where
     * it comes from.
     */
    fun logEvent(screenName: String, pageType: String, pageSubCategory: String, config: SvConfig) {
        track(
            EventParams(
                listOf(
                    ParcelableKeyValue(screenName, "screen_name"),
                    ParcelableKeyValue(pageType, "page_type"),
                    ParcelableKeyValue(pageSubCategory, "page_sub_category"),
                    ParcelableKeyValue(config.source, "source")
                )
            )
        )
    }

    fun logScreenEvent(event: EventParams) {
        track(event)
    }

    fun logViewEvent(event: EventParams) {
        track(event)
    }

    // The landing screen's register and log-in buttons.
    fun registerLandingEvent() {
        track(AnalyticsEvent("register_landing"))
    }

    fun loginLandingEvent() {
        track(AnalyticsEvent("login_landing"))
    }

    fun trackEvent(type: AnalyticsEvent.Type) {
        track(type.event)
    }

    fun trackDataEvent(type: AnalyticsEvent.Type) {
        track(type.event)
    }

    fun logAction(action: AnalyticsAction) {
        track(action.event)
    }

    fun logRewardsEvent(event: RewardEvent) {
        track(event)
    }

    fun logHomeEvent(event: HomeEvent) {
        track(event)
    }

    companion object {
        // Screen names and page values of the page views logged through logEvent.
        const val SCR_TERMS_AND_CONDITIONS = "terms and conditions"
        const val PAGE_SCREEN_VIEW = "screen view"
        const val PAGE_VALUE_TERMS_AND_CONDITIONS = "terms and conditions"
    }
}
