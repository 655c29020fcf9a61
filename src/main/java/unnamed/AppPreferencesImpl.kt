package unnamed

/**
 * The implementation of AppPreferences, which some callers cast to.
 */
typealias AppPreferencesImpl = SharedPrefsStore
