package unnamed

/**
 * The app's preferences, under the name some callers cast to.
 */
typealias PrefsStore = AppPreferences
