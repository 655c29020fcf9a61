/*
 * Builds the header set for an outgoing request from the first request description passed in. It
 * formats the query, takes a UTC HTTP date and the stored or newly created device UUID, and has
 * the native bridge sign those values together with platform name, version and method. It then
 * adds OS version, model, time zone, the latest stored attestation JWS and an auth token, and
 * returns everything in a SendHeader. The date and UUID go into both the signature and the header,
 * so each is read once and reused.
 */
package unnamed

import android.os.Build

import au.com.jalreto.boost.JniBridge

import java.net.URLEncoder
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class AttestationRequestFactory(
    private val uuidRepo: UuidRepository,
    private val attestationLocalDataSource: AttestationLocalDataSource,
    private val jniBridge: JniBridge,
    val msalAuthService: MsalAuthManager
) : AttestationRequestRepository(DispatcherProvider.dispatcher) {

    override suspend fun buildAttestationRequest(vararg requests: GetHeader): SendHeader {
        // Only the first vararg element is used, and a call with no arguments throws
        // ArrayIndexOutOfBoundsException.
        val request = requests[0]
        val variable = "Android"
        val versionName = "2.58.0"
        val methodRaw = request.method
        val urlDecoded = request.path
        // Values are URL-encoded as UTF-8 but keys are not: {a: "x y"} gives "?a=x+y", and an
        // empty map gives "".
        val urlQuery = if (request.query.isNotEmpty()) {
            "?" + request.query.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        } else ""
        val dateHeader = getCurrentHttpDate()
        val uuid = uuidRepo.getOrCreateUuid()
        val signature = jniBridge.signRequest(variable, versionName, methodRaw, urlDecoded, urlQuery, dateHeader, uuid)

        val platform = AndroidInfo.describeAndroidVersion()
        val model = Build.MODEL ?: ""
        // getOffset gives milliseconds at the current instant, including daylight saving, so
        // +36000000 ms becomes "36000".
        val timeOffsetSeconds = (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000).toString()
        val timeZoneName = TimeZone.getDefault().id
        // A missing attestation is sent as an empty string rather than failing the request.
        val saasAtt = attestationLocalDataSource.getLatestAttestationJws() ?: ""
        // runBlocking blocks the calling thread inside this suspend function until the token is
        // returned.
        val authToken = runBlocking(EmptyCoroutineContext) { msalAuthService.obtainAuthToken() }

        return SendHeader(
            authToken = authToken,
            osVersion = platform,
            deviceInfo = model,
            deviceUUID = uuid,
            timeZoneOffset = timeOffsetSeconds,
            timeZoneID = timeZoneName,
            date = dateHeader,
            attestationToken = saasAtt,
            signature = signature,
            actionContext = request
        )
    }

    private suspend fun MsalAuthManager.obtainAuthToken(): String = BearerTokenLambda2(this@AttestationRequestFactory)()

    private fun getCurrentHttpDate(): String {
        // Locale.ENGLISH keeps day and month names in English on any device, and the literal 'GMT'
        // matches because the time is taken in UTC.
        val formatter = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH)
        val now = ZonedDateTime.now(ZoneOffset.UTC)
        return formatter.format(now)
    }
}
