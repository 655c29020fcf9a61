package unnamed

/**
 * The fuel section of the app, as an app section. It parcels as an AppSection
 * with its id.
 */
object FuelSection : AppSection("fuel")
