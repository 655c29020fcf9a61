package unnamed

/**
 * Sends the time zone offset in seconds under "x-tz-offset".
 */
data class HeaderTimeZoneOffset(val timeZoneOffset: String) : HeaderBase("x-tz-offset", timeZoneOffset)
