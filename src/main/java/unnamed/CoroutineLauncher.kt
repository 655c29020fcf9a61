package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async as asyncIn
import kotlinx.coroutines.launch as launchIn
import kotlinx.coroutines.withContext as withContextIn

/**
 * Coroutine builders in the positional form the callers use. The trailing int (start in launch) is
 * a defaults mask:
 * bit 1 set means the context argument is left out (the empty context is used), bit 2 set means
 * the default start.
 */
object CoroutineLauncher {

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        start: Int = 2,
    ): kotlinx.coroutines.Job {
        val ctx = if (start and 1 != 0 || context == null) EmptyCoroutineContext else context
        return scope.launchIn(ctx, CoroutineStart.DEFAULT, block)
    }

    @JvmStatic
    fun <T> async(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: Int = 0,
        block: suspend CoroutineScope.() -> T,
        defaults: Int = 3,
    ): Deferred<T> {
        val ctx = if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context
        val mode = if (defaults and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start]
        return scope.asyncIn(ctx, mode, block)
    }

    @JvmStatic
    fun <T> async(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> =
        scope.asyncIn(EmptyCoroutineContext, CoroutineStart.DEFAULT, block)

    /**
     * Runs the block on the given dispatcher and returns its result.
     */
    @JvmStatic
    suspend fun <T> runOn(dispatcher: ActionContext, block: suspend CoroutineScope.() -> T): T =
        withContextIn(dispatcher, block)

    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContextIn(context, block)

}
