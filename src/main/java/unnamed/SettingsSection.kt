package unnamed

/**
 * The settings section of the app, as an app section. It parcels as an AppSection
 * with its id.
 */
object SettingsSection : AppSection("settings")
