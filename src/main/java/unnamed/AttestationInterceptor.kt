/*
 * Adds an integrity header to outgoing OkHttp requests whose path is listed in sensitivePaths and
 * passes every other request on unchanged. The path is rebuilt from the URL segments with a
 * leading slash, so the segments api, v1 and login give "/api/v1/login". That string must match a
 * listed entry exactly.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import okhttp3.Interceptor
import okhttp3.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

class AttestationInterceptor(
    val attestationLocalDataSource: AttestationDataSource,
    val attestationUseCase: ConfigSyncAction,
    val configLocalDataSource: ConfigLoader,
) : Interceptor, CoroutineScope {
    /**
     * A supervisor job on the IO dispatcher. intercept does not launch work in this scope; it
     * blocks instead.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob().plus(Dispatchers.IO)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val currentRequest = chain.request()
        val path = currentRequest.url.pathSegments.joinToString(separator = "/", prefix = "/")
        val request = if (path in configLocalDataSource.sensitivePaths) {
            // Blocks the calling thread until the header is attached, because intercept must
            // return a Response synchronously.
            runBlocking(EmptyCoroutineContext) {
                with(IntegrityRequestHandler(attestationLocalDataSource, attestationUseCase)) {
                    currentRequest.withInterceptedRequestIntegrityHeader()
                }
            }
        } else {
            currentRequest
        }
        return chain.proceed(request)
    }
}
