package unnamed

/**
 * Events of the rewards screen.
 */
sealed class RewardEvent(eventName: String) : AnalyticsEvent(eventName) {
    object OpenLoyalty : RewardEvent("open_loyalty")
}
