package unnamed

import au.com.jalreto.data.models.attestation.AttestationAttempt

/**
 * Keeps the last integrity-token attempt in the app's preferences: when it was made, its retries,
 * and the token it got (none when it failed).
 */
class AttestationStore(private val sharedPrefs: AppPreferences) {

    fun getLastAttestationAttempt(): AttestationAttempt = AttestationAttempt(
        sharedPrefs.getLongValue(TIMESTAMP),
        sharedPrefs.getInt(RETRIES, 0),
        getLatestAttestationJws(),
    )

    /**
     * The token of the last attempt; null before any attempt and after a failed one.
     */
    fun getLatestAttestationJws(): String? = sharedPrefs.getString(RESULT).ifEmpty { null }

    fun readToken(): String? = getLatestAttestationJws()

    fun recordAttestationAttempt(attempt: AttestationAttempt) {
        sharedPrefs.putValue(attempt.timestampMs, TIMESTAMP)
        sharedPrefs.putValue(attempt.retries, RETRIES)
        if (attempt.result == null) {
            sharedPrefs.removeValue(RESULT)
        } else {
            sharedPrefs.putValue(attempt.result, RESULT)
        }
    }

    private companion object {
        const val TIMESTAMP = "attestation_timestamp"
        const val RETRIES = "attestation_retries"
        const val RESULT = "attestation_result"
    }
}

/** The attestation store, under the names the attestation classes take it by. */
typealias AttestationDataSource = AttestationStore

typealias AttestationLocalDataSource = AttestationStore
