package unnamed

/**
 * One request header: its name and the value sent under it.
 */
abstract class HeaderBase(val keyName: String, val headerValue: String)
