package unnamed

/**
 * The Google Analytics reporter is the Firebase Analytics one.
 */
typealias GoogleAnalyticsReporter = FirebaseAnalyticsTracker
