package unnamed

/**
 * The home section of the app, as an app section. It parcels as an AppSection
 * with its id.
 */
object HomeSection : AppSection("home")
