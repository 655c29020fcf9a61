package unnamed

/**
 * The checkout asks the app to load the store checkout again; a disabled event asks nothing.
 */
data class ReloadEvent(val enabled: Boolean) : LogEvent()
