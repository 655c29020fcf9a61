package unnamed

/**
 * The more section of the app, as an app section. It parcels as an AppSection
 * with its id.
 */
object MoreSection : AppSection("more")
