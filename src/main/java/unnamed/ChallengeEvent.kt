package unnamed

/**
 * A challenge of the checkout; payload is its JSON, whose "action" names what is asked.
 */
data class ChallengeEvent(val payload: String) : LogEvent()
