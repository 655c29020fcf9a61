/*
 * Serializable record pairing a possibly null result string with its date.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class BiometricResult(val result: String?, val date: String)
