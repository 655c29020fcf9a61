/*
 * Collects unrelated helpers in one class: it implements four callback interfaces (an image-ready
 * callback, a point reader over a JSON value reader, a component factory and a failure logger) and
 * adds a suspend public-key fetch with retries. The companion object holds static helpers for a
 * plain HTTP GET, Content-Range parsing, building the terms-and-conditions intent and mapping CVC
 * policy strings. No instance state is kept, so each method stands alone and no call order is
 * needed. The companion also holds four separately created instances and a nullable shared one.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.util.Log

import au.com.jalreto.domain.models.config.UserTermsCond
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.MainActivity

import com.adyen.checkout.card.api.model.Brand.FieldPolicy as CvcPolicy
import com.adyen.checkout.components.api.PublicKeyConnection
import com.adyen.checkout.core.api.Environment as Environment2
import com.adyen.checkout.core.exception.ComponentException as PaymentMethodException
import com.adyen.checkout.core.log.Logger as Logger2
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.components.ComponentContainer as TypeToken
import com.squareup.picasso.Request as ImageRequest
import kotlinx.coroutines.withContext
import unnamed.ComponentDependency as RegisteredDependency
import unnamed.DependentComponent as DependencyHolder
import unnamed.JsonValueReader as JsonReader

import java.io.IOException
import java.io.IOException as JsonReadException
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

import org.json.JSONException

class AppUtils : ResultCallback, Measurer, OnFailureListener, ColorParser {

    override fun onImageReady(result: Any?) {
        val bitmap = result as Bitmap?
    }

    @Throws(JsonReadException::class)
    override fun readScaledPoint(reader: JsonReader, scale: Float): Any {
        // When peek returns 1 the two numbers are read inside beginArray/endArray; otherwise they
        // are read from the reader's current position.
        val isArray = reader.peek() == 1
        if (isArray) {
            reader.beginArray()
        }
        // The first two numbers are x and y; for example values 50 and 20 with scale 2 give
        // PointF(1.0, 0.4).
        val x = reader.nextDouble().toFloat()
        val y = reader.nextDouble().toFloat()
        // Any numbers after the first two are skipped so that endArray finds the reader at the end
        // of the array.
        while (reader.hasNext()) {
            reader.skipValue()
        }
        if (isArray) {
            reader.endArray()
        }
        // Both coordinates are divided by 100 before scaling
        return PointF(x / 100.0f * scale, y / 100.0f * scale)
    }

    override fun provideComponent(container: TypeToken): Any {
        // Each call looks up the dependency in the container and wraps it in a new holder, so
        // callers never share a holder.
        return DependencyHolder(container.get(RegisteredDependency::class.java))
    }

    /**
     * The failure is only logged under a fixed tag; it is not rethrown.
     */
    override fun onFailure(e: Exception) {
        Log.e(
            "MobileVisionBase",
            "Error preloading model resource",
            e
        )
    }

    /**
     * Makes up to three attempts with no delay between them, each with a fresh connection run on
     * the IO dispatcher. IOException and JSONException are logged and retried, any other exception
     * propagates at once, and after the third failure a PaymentMethodException is thrown.
     */
    suspend fun fetchPublicKey(
        environment: Environment2,
        clientKey: String
    ): String {
        Logger2.d(LogTag.TAG, "fetching publicKey from API")
        for (attempt in 0..2) {
            try {
                val publicKeyConnection = PublicKeyConnection(environment, clientKey)
                return withContext(DispatcherProvider.io) { publicKeyConnection.call() }
            } catch (e: IOException) {
                Logger2.e(LogTag.TAG, "PublicKeyConnection Failed", e)
            } catch (e: JSONException) {
                Logger2.e(LogTag.TAG, "PublicKeyConnection unexpected result", e)
            }
        }
        throw PaymentMethodException("Unable to fetch public key", null)
    }

    companion object {
        /**
         * Starts null; none of the code shown assigns it.
         */
        @JvmField
        var sharedInstance: AppUtils? = null

        @JvmField
        val parserInstance = AppUtils()

        @JvmField
        val fetcherInstance = AppUtils()

        @JvmField
        val mapperInstance = AppUtils()

        @JvmField
        val converterInstance = AppUtils()

        @JvmStatic
        fun parseIndexFromPath(i: ImageRequest): Int {
            // Drops the first character of the path and parses the rest, so "/12" gives 12; a null
            // path throws IllegalStateException and non-digits throw NumberFormatException.
            return i.uri.path?.substring(1)?.toInt() ?: error("Required value was null.")
        }

        @JvmStatic
        fun Int.toStringOrEmpty(): String {
            return if (this == Int.MAX_VALUE) {
                ""
            } else toString()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openConnection2(
            url: String,
        ): HttpConnectionHandle {
            // connect() runs before the handle is built, so the handle wraps an already connected
            // GET request, and connection errors surface here as IOException.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return HttpConnectionHandle(connection)
        }

        @JvmStatic
        fun parseContentRange(header: String?): BytesRange? {
            if (header == null) return null

            return try {
                // The split must yield exactly four parts, the first of them the literal "bytes".
                val pattern = BytesRange.lazyDefault.value as Pattern
                val parts: Array<String?> = pattern.split(header)
                if (parts.size != 4) throw IllegalArgumentException()
                if (parts[0] != "bytes") throw IllegalArgumentException()
                // NumberFormatException is a subclass of IllegalArgumentException, so non-numeric
                // parts are also caught and rewrapped below.
                val bytesStart = parts[1]!!.toInt()
                val bytesEnd = parts[2]!!.toInt()
                val bytesTotal = parts[3]!!.toInt()
                // The end must be strictly greater than the start, and the total strictly greater
                // than the end.
                if (!(bytesEnd > bytesStart)) throw IllegalArgumentException()
                if (!(bytesTotal > bytesEnd)) throw IllegalArgumentException()
                // With parts 0, 99 and 200, end 99 is below 199, giving BytesRange(0, 99); with 0,
                // 199 and 200 the range reaches the last byte, so the end becomes Int.MAX_VALUE.
                if (bytesEnd < bytesTotal - 1) {
                    BytesRange(bytesStart, bytesEnd)
                } else {
                    BytesRange(bytesStart, Int.MAX_VALUE)
                }
            } catch (exception: IllegalArgumentException) {
                // A null header has already returned null; every other rejection becomes one
                // exception that carries the header text and the original cause.
                throw IllegalArgumentException(
                    String.format(null, "Invalid Content-Range header value: \"%s\"", header),
                    exception
                )
            }
        }

        @JvmStatic
        fun createTermsIntent(context: Context, userTermsCond: UserTermsCond): Intent {
            // The action is always UNKNOWN, so the extra always carries that name.
            val inAppAction = InAppAction.UNKNOWN
            val intent = Intent(context, MainActivity::class.java)
            // Assigning flags replaces any existing ones; NEW_TASK lets the intent start
            // MainActivity from a non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "SHOW_TERMS_COND"
            intent.putExtra("termsCondData", userTermsCond)
            intent.putExtra("inAppAction", inAppAction.name)
            return intent
        }

        @JvmStatic
        fun parseCvcPolicy(value: String): CvcPolicy = when (value) {
            "required" -> CvcPolicy.REQUIRED
            "optional" -> CvcPolicy.OPTIONAL
            "hidden" -> CvcPolicy.HIDDEN
            else -> throw IllegalArgumentException("No CvcPolicy matches the value of: $value")
        }
    }
}
