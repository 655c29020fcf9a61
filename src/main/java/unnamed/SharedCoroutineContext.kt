package unnamed

import android.util.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Context for push-token work: a failure is logged rather than crashing the messaging service.
 */
object SharedCoroutineContext {
    @JvmField
    val context: CoroutineContext = CoroutineExceptionHandler { _, throwable ->
        Log.w("SyviRiaNotification", "Push token work failed", throwable)
    }
}
