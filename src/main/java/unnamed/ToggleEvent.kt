package unnamed

/**
 * The checkout turns scanning on (enabled) or off.
 */
data class ToggleEvent(val enabled: Boolean) : LogEvent()
