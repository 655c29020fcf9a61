package unnamed

/**
 * Only the visit number and the three counts vary per event; the visit number is sent as text.
 */
data class EventRewardsScreen(
    val rewardVisitNumber: Int,
    val sevenVRCount: String,
    val activeRewardCount: String,
    val proposedReward: String
) : AnalyticsEvent2(
    listOf(
        AppSectionDestination(AppSection.REWARDS),
        EpsilonModeCreator.DEFAULT,
        ScreenName(ScreenType.REWARDS),
        RewardVisitNumber(rewardVisitNumber.toString()),
        SevenVrCount(sevenVRCount),
        ActiveRewardCount(activeRewardCount),
        ProposedReward(proposedReward),
        Description(description = "a user views the rewards screen"),
        UserAuthState(CustomerAttribute.CURRENT_STATE),
        TealiumTrackView(screenName = "rewards_screen")
    )
)
