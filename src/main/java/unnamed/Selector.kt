package unnamed

/**
 * A set of headers handed back to the React Native checkout, with the message that asked for
 * them (whose promise receives them), if any.
 */
open class Selector(val headers: List<HeaderBase>, actionContext: LogEvent? = null) {
    val request: LogEvent? = actionContext
}
