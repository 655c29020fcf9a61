package unnamed

import au.com.jalreto.data.models.attestation.AttestationAttempt

/**
 * Repository to retrieve attestations and controlling when new ones to be requested from the remote data source
 */
class AttestationRepository(
    private val attestationLocalDataSource: AttestationDataSource,
    private val attestationRemoteDataSource: AttestationService,
    private val nonceRemoteDataSource: NonceRemoteDataSource,
    private val uuidRepo: UuidRepository,
) {
    /**
     * Requests a new attestation when the last attempt is older than [minAllowableNewAttestationTimestampMs].
     * Otherwise simply returns the previously stored attestation.
     */
    suspend fun getAttestation(minAllowableNewAttestationTimestampMs: Long): String? {
        // The check uses the attempt time, not its outcome, so a failed attempt also holds off
        // retries until the cutoff. In that case the cached JWS may be null.
        if (attestationLocalDataSource.getLastAttestationAttempt().timestampMs >= minAllowableNewAttestationTimestampMs) {
            // Previous attempt timestamp is still within the cadence so just return the cached jws
            return attestationLocalDataSource.getLatestAttestationJws()
        }

        // Attempt to retrieve an attestation
        val uuid = uuidRepo.getOrCreateUuid()
        // The nonce is requested for the per-install UUID, which is created on first use.
        val nonce = nonceRemoteDataSource.getNonce(uuid)
        val attestation: AttestationAttempt =
            attestationRemoteDataSource.SafetyNetAttestationService(
                retryCount = 1,
                nonce = nonce,
            )

        // record that we made an attempt
        attestationLocalDataSource.recordAttestationAttempt(attestation)

        // Returns whatever the store now holds, not the new attempt directly, so this can still be
        // null.
        return attestationLocalDataSource.getLatestAttestationJws()
    }
}
