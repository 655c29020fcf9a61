package unnamed

/**
 * A missing fuel type or location is reported as "unavailable". The lock status is always sent as
 * "locked".
 */
data class EventFuelLockScreenLocked(
    val fuelType: String?,
    val location: String?,
    val sevenVRCount: String,
    val activeRewardCount: String,
    val proposedReward: String
) : AnalyticsEvent2(listOf(
    AppSectionDestination(AppSection.INSTANCE),
    EpsilonModeCreator.INSTANCE,
    ScreenName(FuelLockScreenName.INSTANCE),
    UserAuthState(CustomerAttribute.INSTANCE),
    FuelType2(fuelType ?: "unavailable"),
    FuelLockStatus("locked"),
    StoreLocation2(location ?: "unavailable"),
    SevenVrCount(sevenVRCount),
    ActiveRewardCount(activeRewardCount),
    ProposedReward(proposedReward),
    TealiumTrackView("fuel_lock_screen")
))
