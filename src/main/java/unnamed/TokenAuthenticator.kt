/*
 * OkHttp calls authenticate after a challenge response, and returning null there leaves the failed
 * response as the result. A new request is built only for a 401 whose body mentions ReAuth and
 * parses, and then the thread blocks on tryGetNewToken.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import com.squareup.moshi.Moshi

class TokenAuthenticator(
    val moshi: Moshi,
    val msalAuthService: MsalAuthService,
    val tokenRefreshUseCase: ReAuthFunction
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val code = response.code
        var request: Request? = null
        if (code == 401) {
            val moshi = this.moshi
            // Only a 401 whose body asks for re-authentication triggers a token refresh
            val shouldReAuth = try {
                // peekBody copies the body without consuming it, so the response stays readable;
                // Long.MAX_VALUE places no limit on the size.
                val body = response.peekBody(Long.MAX_VALUE).string()
                body.length > 0 && body.contains("ReAuth") && ReAuthParser.parse(moshi, body) != null
            } catch (e: Exception) {
                // A failure to read or parse the body counts as no re-authentication.
                false
            }
            response.code
            DebugLog.trace()
            if (shouldReAuth) {
                // Locking on this makes concurrent 401 responses refresh the token one at a time.
                synchronized(this) {
                    request = runBlocking(EmptyCoroutineContext) {
                        tryGetNewToken(msalAuthService, response, tokenRefreshUseCase)
                    }
                }
            }
        }
        return request
    }
}
