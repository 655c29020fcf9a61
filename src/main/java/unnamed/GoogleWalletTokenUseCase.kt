package unnamed

/**
 * Fetches the token that adds the loyalty card to Google Wallet (GoogleWalletTokenLambda reads it
 * through baseApi).
 */
class GoogleWalletTokenUseCase(val baseApi: SyviRiaApi)
