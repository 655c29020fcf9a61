package unnamed

/**
 * The app's key-value preferences under the name some repositories take them by.
 */
typealias PreferenceStore = AppPreferences
