package unnamed

/**
 * User actions sent as events under their names in lower case, e.g. "carousel_tap".
 */
enum class AnalyticsAction {
    CAROUSEL_TAP,
    SHARE_OFFER;

    val event: AnalyticsEvent
        get() = AnalyticsEvent(name.lowercase())
}
