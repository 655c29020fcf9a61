package unnamed

/**
 * The rewards section of the app, as an app section. It parcels as an AppSection
 * with its id.
 */
object RewardsSection : AppSection("rewards")
