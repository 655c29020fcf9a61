package unnamed

/**
 * The checkout session is over: the screen takes the React view down.
 */
object SessionFinishedEvent
