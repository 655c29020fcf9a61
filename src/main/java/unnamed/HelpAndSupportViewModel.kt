package unnamed

/**
 * Help and support shows the settings view model's web pages.
 */
typealias HelpAndSupportViewModel = ProfileViewModel
