package unnamed

/**
 * The account section of the app, as an app section. It parcels as an AppSection
 * with its id.
 */
object AccountSection : AppSection("account")
