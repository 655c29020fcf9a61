/*
 * Produces a bearer authorization value from the access token returned by the provider's auth
 * service.
 */
package unnamed

class BearerTokenLambda2(private val provider: AttestationRequestFactory) {
    suspend operator fun invoke(): String = SignedRequestInterceptor.shared.run {
        "Bearer ${provider.msalAuthService.getAccessToken()}"
    }
}
