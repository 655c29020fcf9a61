/*
 * Analytics event for the fuel lock screen in its disabled state. The three caller values join
 * fixed attributes, and store location and fuel type are always sent as unavailable.
 */
package unnamed

data class EventFuelLockScreenDisabled(
    val sevenVRCount: String,
    val activeRewardCount: String,
    val proposedReward: String
): AnalyticsEvent2(
    listOf(
        AppSectionDestination(FuelLockSection),
        EpsilonModeCreator.DEFAULT,
        ScreenName(FuelLockScreen),
        UserAuthState(CustomerAttribute),
        FuelLockStatus("disabled"),
        TealiumTrackView("fuel_lock_screen"),
        SevenVrCount(sevenVRCount),
        ActiveRewardCount(activeRewardCount),
        ProposedReward(proposedReward),
        StoreLocation("unavailable"),
        FuelType2("unavailable")
    )
)
