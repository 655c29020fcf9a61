/*
 * Carries a time zone ID as the value of the x-tz-id header.
 */
package unnamed

data class HeaderTimeZoneID(val timeZoneID: String) : HeaderBase("x-tz-id", timeZoneID) {
}
