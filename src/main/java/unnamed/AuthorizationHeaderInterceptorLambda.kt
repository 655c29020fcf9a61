/*
 * Adds an Authorization Bearer header only when msalAuthService returns a non-null access token.
 */
package unnamed

import okhttp3.Request

suspend fun authorizeRequest(
    interceptor: SignedRequestInterceptor,
    requestBuilder: Request.Builder
) {
    interceptor.msalAuthService.getAccessToken()?.let {
        requestBuilder.header("Authorization", "Bearer $it")
    }
}
