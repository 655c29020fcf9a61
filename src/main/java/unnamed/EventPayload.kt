package unnamed

/**
 * The app section attribute ("app_section"), as some events write it.
 */
typealias EventPayload = AppSectionDestination
