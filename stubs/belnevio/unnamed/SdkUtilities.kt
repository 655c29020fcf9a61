// Stand-ins for small utilities of the security/fraud SDK (package unnamed in this repo): its
// context helpers, its public-key codec and its log. That code is outside code this repo doesn't
// hold. Only the members the SDK's own files call are declared. The context helpers work on the
// context they are given; the key codec, which needs the SDK's keys, fails with the SDK's
// InMobileException; the log writes to logcat.
package unnamed

import android.app.Application
import android.content.Context
import com.belnevio.fraudSdkUnavailable

object ContextUtils {
    /** Hands the SDK the application context; the stand-in core keeps none. */
    @JvmStatic
    fun initialize(application: Application) {}

    /** Checks the context the SDK is set up with; any context will do here. */
    @JvmStatic
    fun checkContext(context: Context) {}

    @JvmStatic
    fun resolveContext(context: Context): Context = context.applicationContext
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
    fun logException(error: Throwable) {
        android.util.Log.w("belnevio", error)
    }
}
