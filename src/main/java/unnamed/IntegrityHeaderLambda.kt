package unnamed

import okhttp3.Request

/**
 * The visit number goes into the event payload as its decimal string, alongside the fixed screen
 * entries.
 */
public class IntegrityHeaderLambda(public val attestationTokenSource: AttestationInterceptor, public val chain: Request) {
    public suspend fun invoke(scope: TaskScope): Request {
        val useCase = this.attestationTokenSource.attestationUseCase
        // The use case runs on its own dispatcher, so a due token refresh happens before the read.
        useCase()
        val token: String? = this.attestationTokenSource.attestationLocalDataSource.readToken()
        // A missing token is sent as an empty value, so the header is always present on the
        // request.
        return this.chain.newBuilder().header("x-integrity-token", if (token != null) token else "").build()
    }
}
