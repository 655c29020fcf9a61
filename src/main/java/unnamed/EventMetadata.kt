package unnamed

/**
 * The screen name attribute ("screen_name"), as some events write it.
 */
typealias EventMetadata = ScreenName
