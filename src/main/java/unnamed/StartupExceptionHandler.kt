package unnamed

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key exception handlers are stored under in a coroutine context.
 */
val ExceptionHandlerKey: CoroutineContext.Key<CoroutineExceptionHandler> = CoroutineExceptionHandler

/**
 * Catches failures of session work launched on the app scope, so they are logged instead of
 * crashing the app.
 */
class StartupExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.w("StartupExceptionHandler", "Session work failed", exception)
    }
}
