package unnamed

/**
 * The checkout asks the app to show (enabled) or hide its loading indicator.
 */
data class LoadingEvent(val enabled: Boolean) : LogEvent()
