/*
 * Dispatched coroutine task that wraps a continuation. It resumes either through the
 * continuation's interceptor via MiscUtils.resumeCancellable, or directly on the calling thread,
 * converting the completion state with CompletionStates.toResult in both cases. It exposes the
 * wrapped continuation as its caller frame for stack traces.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

open class ResumableTask(
    val continuation: Continuation<Any?>,
    context: CoroutineContext,
) : DispatchedTask2<Any?>(context, true), CoroutineStackFrame {

    final override fun shouldHandleExceptions(): Boolean = true

    final override fun getCallerFrame(): CoroutineStackFrame? = continuation as? CoroutineStackFrame

    final override fun getStackTraceElement(): StackTraceElement? = null

    override fun resumeCancellable(core: Any?) {
        MiscUtils.resumeCancellable(
            continuation.intercepted(),
            CompletionStates.toResult(core),
            null,
        )
    }

    override fun resumeDirect(cause: Any?) {
        continuation.resumeWith(CompletionStates.toResult(cause))
    }
}
