package unnamed

/**
 * A reward was claimed (selected). A missing title is sent as an empty string. It parcels as its
 * attributes, like any EventParams.
 */
class RewardClaimEvent(val rewardTitle: String?, val rewardId: Long) : EventParams(
    listOf(
        AppSectionDestination(RewardsSection),
        RewardIdParcel(rewardId.toString()),
        RewardTitle(rewardTitle ?: ""),
        UserAuthState(CustomerAttribute),
        TealiumTrackView("select_reward"),
    )
)
