/*
 * Requests a Play Integrity token for the given nonce and retries failed requests with a doubling
 * delay. It wraps the outcome, a timestamp and the attempt index in an AttestationAttempt, with a
 * null token when every attempt failed.
 */
package unnamed

import android.util.Base64
import au.com.jalreto.application.JalreTo
import au.com.jalreto.data.models.attestation.AttestationAttempt
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await

class AttestationService(
    private val jalreTo: JalreTo,
    private val logWriteUseCase: LogWriter
) {
    suspend fun SafetyNetAttestationService(retryCount: Int, nonce: ByteArray): AttestationAttempt {
        // n counts attempts from zero, so a retryCount of 2 allows attempts 0, 1 and 2.
        var n = 0
        var backoff = 5000L
        // Initial attempt + retryCount retries
        while (n <= retryCount) {
            try {
                val integrityManager = IntegrityManagerFactory.create(jalreTo.applicationContext)
                integrityManager.requestIntegrityToken(
                    IntegrityTokenRequest
                        .builder()
                        .setCloudProjectNumber(369146030008L)
                        .setNonce(Base64.encodeToString(nonce, 10))
                        .build()
                ).await().also {
                    // Returning inside also exits the whole function on the first token received,
                    // recording which attempt succeeded.
                    return AttestationAttempt(
                        System.currentTimeMillis(),
                        n,
                        it.token()
                    )
                }
            } catch (e: Exception) {
                logWriteUseCase(e)
                // The delay doubles after each failure: 5000 ms, then 10000 ms, then 20000 ms.
                delay(backoff)
                backoff = (backoff * 2.0).toLong()
                n++
            }
        }

        // Reached only after every attempt threw, and reports retryCount as the attempt index.
        return AttestationAttempt(
            System.currentTimeMillis(),
            retryCount,
            null
        )
    }
}
