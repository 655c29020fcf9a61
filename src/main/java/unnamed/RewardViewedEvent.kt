package unnamed

/**
 * A reward was viewed on the reward selection screen, with the number of rewards offered and the
 * viewed reward's id and title.
 */
class RewardViewedEvent(
    val count: Int,
    val rewardIds: Array<String>,
    val rewardTitles: Array<String>,
) : AnalyticsEvent2(
    listOf(
        AppSectionDestination(RewardsSection),
        ScreenName(RewardsScreen),
        TotalOffers(count),
        RewardIdsArray(rewardIds),
        RewardTitleArray(rewardTitles),
        UserAuthState(CustomerAttribute),
        TealiumTrackView("reward_details_screen"),
    )
)
