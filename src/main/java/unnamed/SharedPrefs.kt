package unnamed

/**
 * The app's key-value preferences.
 */
typealias SharedPrefs = AppPreferences
