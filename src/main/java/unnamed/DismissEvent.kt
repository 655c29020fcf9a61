package unnamed

/**
 * The checkout closed its screen.
 */
class DismissEvent : LogEvent()
