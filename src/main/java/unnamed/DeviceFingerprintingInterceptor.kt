package unnamed

import au.com.jalreto.domain.models.fraud.DeviceKeys
import com.belnevio.MMEController
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * On the config's risking paths, sends the device logs to the fraud SDK before the request and
 * names that upload in two headers, so the server can match the request with the device data.
 * Requests on other paths go on unchanged.
 */
class DeviceFingerprintingInterceptor(
    val configLocalDataSource: ConfigLocalDataSource,
    val deviceLogUploader: DeviceLogUploader,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Same path form as AttestationInterceptor compares with the sensitive paths.
        val path = request.url.pathSegments.joinToString(separator = "/", prefix = "/")
        if (path !in configLocalDataSource.riskingPaths) {
            return chain.proceed(request)
        }
        // Holds the OkHttp thread until the upload is done, like the signing interceptor does.
        val result = runBlocking { deviceLogUploader.sendDeviceLogs(MMEController.getInstance()) }
        // A failed upload leaves the request without the headers.
        val keys = (result as? SuccessResult<*>)?.value as? DeviceKeys ?: return chain.proceed(request)
        return chain.proceed(
            request.newBuilder()
                .header("x-fraud-device-uuid", keys.deviceUUID)
                .header("x-fraud-transaction-uuid", keys.transactionUUID)
                .build()
        )
    }
}
