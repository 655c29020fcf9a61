package unnamed

import okhttp3.Request

/**
 * Adds the attestation token to a request bound for a sensitive path. The attestation use case
 * runs first, so a due refresh happens before the token is read.
 */
class IntegrityRequestHandler(
    private val attestationLocalDataSource: AttestationDataSource,
    private val attestationUseCase: ConfigSyncAction,
) {
    suspend fun Request.withInterceptedRequestIntegrityHeader(): Request {
        attestationUseCase()
        val token = attestationLocalDataSource.readToken()
        // A missing token is sent as an empty value, so the header is always present.
        return newBuilder().header("x-integrity-token", token ?: "").build()
    }
}
