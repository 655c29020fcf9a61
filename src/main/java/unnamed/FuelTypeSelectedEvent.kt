package unnamed

/**
 * A fuel type was chosen on the fuel screen, with the customer's visit count, how many rewards are
 * proposed and whether any reward is active ("yes"/"no").
 */
class FuelTypeSelectedEvent(
    val fuelType: String,
    val sevenVRCount: String,
    val proposedReward: String,
    val activeRewardCount: String,
) : AnalyticsEvent2(
    listOf(
        AppSectionDestination(FuelSection),
        EpsilonModeCreator.DEFAULT,
        ScreenName(FuelPriceScreen),
        UserAuthState(CustomerAttribute),
        FuelType2(fuelType),
        SevenVrCount(sevenVRCount),
        ProposedReward(proposedReward),
        ActiveRewardCount(activeRewardCount),
        TealiumTrackView("fuel_type_selected"),
    )
)
