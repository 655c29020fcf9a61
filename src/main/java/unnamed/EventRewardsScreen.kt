/*
 * Describes the analytics event sent when a user views the rewards screen: the four constructor
 * values become attributes and go to AnalyticsEvent2 with fixed section, screen, auth and tracking
 * attributes.
 */
package unnamed

/**
 * rewardVisitNumber is the only Int and is turned into text before wrapping.
 */
data class EventRewardsScreen(
    val rewardVisitNumber: Int,
    val sevenVRCount: String,
    val activeRewardCount: String,
    val proposedReward: String
) : AnalyticsEvent2(
    listOf(
        AppSectionDestination(RewardsSection),
        EpsilonModeCreator.DEFAULT,
        ScreenName(RewardsScreen),
        RewardVisitNumber(rewardVisitNumber.toString()),
        SevenVrCount(sevenVRCount),
        ActiveRewardCount(activeRewardCount),
        ProposedReward(proposedReward),
        Description("a user views the rewards screen"),
        UserAuthState(CustomerAttribute),
        TealiumTrackView("rewards_screen")
    )
)
