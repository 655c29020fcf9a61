/*
 * Carries an auth event's recorded results and an optional fingerprint-set-changed flag.
 */
package unnamed

data class AuthEventInfo(
    @JvmField val recordedResults: List<Any?>,
    @JvmField val fingerprintSetChanged: Boolean?
)
