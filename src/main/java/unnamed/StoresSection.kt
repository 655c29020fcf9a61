package unnamed

/**
 * The stores section of the app, as an app section. It parcels as an AppSection
 * with its id.
 */
object StoresSection : AppSection("stores")
