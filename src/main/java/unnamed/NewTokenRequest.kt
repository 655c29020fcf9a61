package unnamed

import okhttp3.Request
import okhttp3.Response

/**
 * The refused request again, carrying the token of a new sign-in as its bearer; null when the
 * refresh fails, so OkHttp hands the 401 back to the caller.
 */
internal suspend fun tryGetNewToken(
    msalAuthService: MsalAuthService,
    response: Response,
    tokenRefreshUseCase: ReAuthFunction
): Request? = try {
    val token = tokenRefreshUseCase.callWithArgs(msalAuthService.getIdToken().toString()) as String
    response.request.newBuilder().header("Authorization", "Bearer $token").build()
} catch (e: Exception) {
    null
}
