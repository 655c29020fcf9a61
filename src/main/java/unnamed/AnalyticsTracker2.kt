package unnamed

/**
 * One analytics back end (Firebase, Tealium, Kochava, the log). Analytics hands each event to
 * every reporter; a reporter ignores the kinds of event its back end does not take.
 */
abstract class AnalyticsTracker2 {
    /**
     * Reporters are kept by id, so adding a second reporter of one class replaces the first.
     */
    open val id: String
        get() = javaClass.name

    /** Every event, for back ends that pick events by their own params. */
    abstract fun trackEventParams(event: EventParams)

    /** Conversions (registration success), for the attribution back end. */
    abstract fun trackRegistrationSuccess(event: EventParams)

    abstract fun trackView(viewName: String, customParams: LinkedHashMap<String, Any>?)

    /** Action events, i.e. every event that is not a screen view. */
    abstract fun logEventParams(event: EventParams)

    abstract fun trackEvent(eventName: String, parameters: Map<String, Any>?)

    /** Screen-view events. */
    abstract fun trackAnalyticsEvent(event: AnalyticsEvent2)
}
