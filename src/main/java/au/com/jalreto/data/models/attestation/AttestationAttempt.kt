/*
 * Records one attestation attempt; every field defaults to zero or null.
 */
package au.com.jalreto.data.models.attestation

data class AttestationAttempt(
    val timestampMs: Long = 0L,
    val retries: Int = 0,
    val result: String? = null
)
