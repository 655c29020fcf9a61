/*
 * Holds attestation settings: two timeouts in minutes and an enabled flag.
 */
package au.com.jalreto.domain.models.attestation

data class AttestationConfig(val baselineTimeoutInMinutes: Int, val pointInTimeTimeoutInMinutes: Int, val isEnabled: Boolean)
