package unnamed

/**
 * The offers section of the app, as an app section. It parcels as an AppSection
 * with its id.
 */
object OffersSection : AppSection("offers")
