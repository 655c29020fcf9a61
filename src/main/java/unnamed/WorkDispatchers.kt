package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The dispatchers screens start their work on.
 */
object WorkDispatchers {
    val io: CoroutineDispatcher get() = Dispatchers.IO
}

/**
 * Starts [block] in this scope on [context] (the scope's own when none is given).
 */
fun CoroutineScope.launchTask(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launch(context, block = block)
