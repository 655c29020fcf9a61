package unnamed

/**
 * The app's preferences under the name some callers use.
 */
typealias SharedPreferencesStore = AppPreferences
