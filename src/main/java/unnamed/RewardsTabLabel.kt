package unnamed

/**
 * The rewards tab, as an event label. It parcels as a LabeledParcelable with its value.
 */
object RewardsTabLabel : LabeledParcelable("rewards_tab")
