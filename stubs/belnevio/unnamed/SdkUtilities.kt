// Stand-ins for small utilities of the security/fraud SDK (package unnamed in this repo): its
// context helpers and context holder, its process-output reader, its location-callback adapter,
// its public-key codec and its logs. That code is outside code this repo doesn't hold. Only the
// members the SDK's own files call are declared. The helpers work on what they are given; what
// needs the SDK's core or keys (re-entering its calls, the key codec) fails with the SDK's
// InMobileException; the logs write to logcat.
package unnamed

import android.app.Application
import android.content.Context
import android.location.Location
import com.belnevio.fraudSdkUnavailable
import java.security.PublicKey
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

object ContextUtils {
    /** Hands the SDK the application context; the stand-in core keeps none. */
    @JvmStatic
    fun initialize(application: Application) {}

    /** Checks the context the SDK is set up with; any context will do here. */
    @JvmStatic
    fun checkContext(context: Context) {}

    @JvmStatic
    fun resolveContext(context: Context): Context = context.applicationContext

    /** The server's public key from the text form the SDK's config holds; the SDK's key format isn't available. */
    @JvmStatic
    fun decodePublicKey(encoded: String): PublicKey = fraudSdkUnavailable()

    /** Re-enters the SDK's awaiting call with a continuation; the SDK's call isn't available. */
    @JvmStatic
    fun awaitResult(code: Int, value: Any?, continuation: Continuation<*>): Any? = fraudSdkUnavailable()

    /** Reads the output of a process the SDK started and hands it to [callback] once it is read. */
    @JvmStatic
    fun readOutput(process: Process, callback: (String?) -> Unit) {
        callback(process.inputStream.bufferedReader().use { it.readText() })
    }
}

/** Something that holds the context the SDK works in. */
interface ContextHolder {
    companion object {
        fun getContext(holder: ContextHolder): Context = (holder as AndroidContextWrapper).context
    }
}

/** Resumes a location request's continuation with the location the platform reports. */
class LocationCallbackAdapter(private val continuation: CancellableContinuation<Location?>) : Consumer<Location?> {
    override fun accept(location: Location?) {
        continuation.resume(location)
    }
}

fun Context.resolveContext(): Context = ContextUtils.resolveContext(this)

fun Application.initAppContext() = ContextUtils.initialize(this)

/** Prepares the SDK's context helpers before a call; the stand-in core keeps no context. */
fun initialize(context: Context) {}

/** The SDK's public-key codec for a context, built from the SDK's keys. */
class PublicKeyCodec private constructor() {
    companion object {
        @JvmStatic
        fun resolve(context: Context): PublicKeyCodec = fraudSdkUnavailable()
    }
}

/** The SDK's log. */
object Log {
    private const val TAG = "belnevio"

    @JvmStatic
    fun logFormatted(message: String) {
        android.util.Log.w(TAG, message)
    }

    @JvmStatic
    fun logException(error: Throwable) {
        android.util.Log.w(TAG, error)
    }
}

/** The SDK's application log. */
object AppLogger {
    @JvmStatic
    fun logException(error: Throwable) = Log.logException(error)
}

/** How the SDK writes a boolean into its reports; its format is the SDK's and not known here. */
object BooleanFormatter {
    @JvmStatic
    fun format(value: Boolean): String = fraudSdkUnavailable()
}
