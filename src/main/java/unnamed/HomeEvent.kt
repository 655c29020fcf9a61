package unnamed

/**
 * Events of the home screen.
 */
sealed class HomeEvent(eventName: String) : AnalyticsEvent(eventName) {
    object ClickBonusHomeBanner : HomeEvent("click_bonus_home_banner")
}
