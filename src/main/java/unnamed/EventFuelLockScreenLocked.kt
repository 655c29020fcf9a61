/*
 * Describes the fuel lock screen in its locked state as a fixed list of analytics attributes. A
 * null fuel type or location is reported as "unavailable", and the lock status is always "locked".
 */
package unnamed

data class EventFuelLockScreenLocked(
    val fuelType: String?,
    val location: String?,
    val sevenVRCount: String,
    val activeRewardCount: String,
    val proposedReward: String
) : AnalyticsEvent2(listOf(
    AppSectionDestination(FuelSection),
    EpsilonModeCreator.DEFAULT,
    ScreenName(FuelLockScreen),
    UserAuthState(CustomerAttribute),
    FuelType2(fuelType ?: "unavailable"),
    FuelLockStatus("locked"),
    StoreLocation(location ?: "unavailable"),
    SevenVrCount(sevenVRCount),
    ActiveRewardCount(activeRewardCount),
    ProposedReward(proposedReward),
    TealiumTrackView("fuel_lock_screen")
))
