package unnamed

/**
 * Sends the latest attestation token under "x-integrity-token", as the attestation interceptor does.
 */
data class HeaderAttestationToken(val attestationToken: String) : HeaderBase("x-integrity-token", attestationToken)
