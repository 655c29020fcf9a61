/*
 * Obtains an ID token, exchanges it through the refresh use case, and returns the response's
 * request rebuilt with a Bearer Authorization header. An empty token, a null token or any
 * exception yields null.
 */
package unnamed

import okhttp3.Response
import kotlinx.coroutines.CoroutineScope

class BearerTokenLambda(private val owner: TokenAuthenticator, private val response:Response): SuspendActionWithArgs {

    override suspend  fun invoke(scope:CoroutineScope) = try {
         val token = owner.tokenRefreshUseCase.callWithArgs(owner.msalAuthService.getIdToken().toString()) as String?
            "Bearer "
                .plus(token).let { if (!token.isNullOrEmpty()) response.request.newBuilder().header("Authorization", it).build() else null }
        } catch (e: Exception) {
            null
        }

}
