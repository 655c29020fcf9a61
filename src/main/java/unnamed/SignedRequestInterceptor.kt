/*
 * An OkHttp interceptor that applies per-request timeouts, adds device, time and authorization
 * headers and a computed signature to eligible requests, and turns some non-2xx responses into
 * thrown exceptions. intercept drives the flow: it gets timeouts from timeoutProvider, sends the
 * request through signRequest, then runs checkErrorBody on failed responses. The signature inputs
 * are read back from the built request, so they match the headers actually sent. SSL handshake
 * failures are rethrown as an SSLException that carries one Dismiss action.
 */
package unnamed

import android.os.Build
import androidx.annotation.WorkerThread
import au.com.jalreto.data.models.messaging.SvCtaMessageModel
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.exceptions.SSLException
import java.io.IOException
import java.net.URLEncoder
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import com.squareup.moshi.Moshi

class SignedRequestInterceptor(val moshi: Moshi, val requestSigner: JniBridgeHolder, val uuidRepo: UuidStore, val resourceProvider: ResourceProvider2, val timeoutProvider: ApiServiceSelector, val msalAuthService: MsalAuthManager) : Interceptor {
    val osVersion : String
    /**
     * This is computed once at construction, as the default zone's offset in seconds. For example,
     * UTC+10 gives 36000000 ms / 1000 = "36000". It is not refreshed if the zone or daylight
     * saving changes later.
     */
    val tzOffset : String

    companion object {
        /**
         * These are matched as plain substrings anywhere in the body, not as JSON keys.
         */
        val errorKeys = arrayOf("cta", "level", "mode")
        val errorFactory = CustomMessagingExceptionFactory

        // The interceptor's shared part, under the name callers reach it by.
        val shared: Companion
            get() = this
    }

    init {
        osVersion = AndroidInfo.describeAndroidVersion()
        tzOffset = (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000).toString()
    }

    @WorkerThread
    fun checkErrorBody(response: Response) {
        // peekBody copies the body without consuming it, so the caller can still read the
        // response.
        val responseString = response.peekBody(Long.MAX_VALUE).string()
        val shouldCheck: Boolean
        shouldCheck = responseString.isNotEmpty()

        if (shouldCheck) {
            val containsCtaResponseKey = errorKeys.any { responseString.contains(it) }
            if (containsCtaResponseKey) {
                // Requests marked from react are never converted into exceptions here.
                val ignore = response.request.header("from") == "react"

                if (!ignore) {
                    // Any failure while parsing the error body is reported as an IOException
                    val result = try {
                        errorFactory.createException(
                            moshi.adapter(SvCtaMessageModel::class.java).fromJson(responseString),
                            response.code
                        )
                    } catch (e: Exception) {
                        e as? IOException ?: IOException(e)
                    }

                    throw result
                }
            }
        }
    }

    fun signRequest(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A request that is not from react and already has its own Content-Type is sent unchanged,
        // without these headers or a signature.
        val shouldSign = request.header("from") == "react"
            || request.header("Content-Type") == null

        if (shouldSign) {
            val timeZone = TimeZone.getDefault()
            // header() replaces any existing value, so Content-Type becomes application/json. The
            // English locale keeps day and month names in the Date header the same on every device
            // language.
            val builder = request.newBuilder()
                .header("Content-Type", "application/json")
                .header("x-device-os", "Android")
                .header("x-device-os-version", osVersion)
                .header("x-device-build-version", "2.58.0")
                .header("x-device-identifier", Build.MODEL)
                .header("x-device-uuid", uuidRepo.getOrCreateUuid())
                .header("x-tz-offset", tzOffset)
                .header("x-tz-id", timeZone.id)
                .header("Date", DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'"
                , Locale.ENGLISH).format(ZonedDateTime.now(ZoneOffset.UTC)))

            // This blocks the calling thread until the authorization header has been added to
            // builder.
            runBlocking {
                msalAuthService.authorizationHeaderInterceptor(builder)
            }

            val signatureRequest = builder.build()
            // These are seven values in a fixed order. A missing header becomes "". The path is
            // rebuilt from decoded segments, so segments a and b give "/a/b".
            val items = arrayOf(
                signatureRequest.header("x-device-os") ?: "",
                signatureRequest.header("x-device-build-version") ?: "",
                signatureRequest.method,
                "/" + signatureRequest.url.pathSegments.joinToString("/"),
                signatureRequest.getQuery(),
                signatureRequest.header("Date") ?: "",
                signatureRequest.header("x-device-uuid") ?: ""
            )

            // The signature goes on the same builder, so the sent request is exactly the signed
            // one plus this header.
            return chain.proceed(builder.header("signature", requestSigner.jniBridge.signRequest(*items)).build())
        }

        return chain.proceed(request)
    }

    /**
     * Names are kept as they are and values are UTF-8 URL-encoded. For example, q="a b" and n=1
     * give "?q=a+b&n=1". A null value gives "q=".
     */
    private fun Request.getQuery(): String {
        val url = url
        return if (url.querySize == 0) {
            ""
        } else {
            val sb = StringBuilder("?")
            for (i in 0 until url.querySize) {
                sb.append("${url.queryParameterName(i)}=${URLEncoder.encode(url.queryParameterValue(i) ?: "", "UTF-8")}&")
            }
            // This removes the trailing "&" left by the loop.
            sb.deleteCharAt(sb.length - 1).toString()
        }
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        try{

            // The timeouts are chosen per request, and all three are applied in seconds.
            val timeouts = timeoutProvider.getTimeouts(chain.request())


            val response = signRequest(chain.withReadTimeout(timeouts.readTimeout(), TimeUnit.SECONDS)
            .withConnectTimeout(timeouts.connectTimeout(), TimeUnit.SECONDS)
            .withWriteTimeout(timeouts.writeTimeout(), TimeUnit.SECONDS)
            )

            // Any code outside 200–299 is checked; for example, 404/100 is 4, and 3xx codes are
            // checked too.
            if (response.code / 100 != 2) {
                try {
                    checkErrorBody(response)
                } catch (e: Exception) {
                    // The caller never receives this response, so it is closed here before the
                    // exception propagates.
                    response.close()
                    throw e
                }
            }
            return response
        } catch (e: SSLHandshakeException) {
            // Only handshake failures are caught here; all other exceptions pass through
            // unchanged.
            throw SSLException("", e, SvCtaMessageModel(
                svCtaList = listOf(SvCtaMessageModel.SvCta(0, resourceProvider.ok, CtaAction.Dismiss))
            ).toCtaMessageModel())
        }
    }
}
