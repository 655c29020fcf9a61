package unnamed

import au.com.jalreto.data.models.loyalty.SvGoogleWalletToken

class GoogleWalletTokenLambda(private val source: GoogleWalletTokenUseCase) {
    suspend operator fun invoke(collector: SuspendAction) {
        // a failure while fetching or emitting the token is emitted as a failed Result
        try {
            val result: SvGoogleWalletToken = source.baseApi.fetchGoogleWalletToken()
            // Only the token string is emitted, not the whole SvGoogleWalletToken.
            collector.emit(Result.success(result.token))
        } catch (e: Exception) {
            collector.emit(Result.failure<String>(e))
        }
    }
}
