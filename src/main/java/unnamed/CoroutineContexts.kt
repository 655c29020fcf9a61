/*
 * Coroutine context helpers: building a new coroutine's context from a scope, finding a recovery
 * frame in a continuation chain, and merging two contexts. newCoroutineContext relies on
 * mergeContexts, which folds only when either side has an element flagged by ContextFlagFold.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val combined = mergeContexts(coroutineContext, context, true)
    val default = DefaultDispatcherHolder.dispatcher
    // The default dispatcher is appended only when the merged context has no interceptor and is
    // not the default itself; a context holding just a Job, for example, gets it added.
    return if (combined !== default && combined[ContinuationInterceptor] == null)
        combined + default
    else
        combined
}

fun findRecoveryFrame(
    completion: Continuation<*>,
    context: CoroutineContext,
    state: Any?
): RecoveryStackFrame? {
    if (completion !is CoroutineStackFrame) return null

    if (context[RecoveryKey] == null) return null

    var frame: CoroutineStackFrame = completion
    var recoveryFrame: RecoveryStackFrame? = null
    // Walk up the caller frames until a root frame or a recovery frame is found
    while (frame !is RootStackFrame) {
        frame = frame.callerFrame ?: break
        if (frame is RecoveryStackFrame) {
            recoveryFrame = frame
            break
        }
    }
    // The frame found is told to recover with the context and state before being returned; a null
    // result skips this.
    recoveryFrame?.recover(context, state)

    return recoveryFrame
}

@Suppress("UNCHECKED_CAST")
fun mergeContexts(left: CoroutineContext, right: CoroutineContext, shouldMerge: Boolean): CoroutineContext {
    val flagFold = ContextFlagFold.INSTANCE as (Boolean, CoroutineContext.Element) -> Boolean
    val leftFlag = left.fold(false, flagFold)
    val rightFlag = right.fold(false, flagFold)
    // Without a flagged element on either side the contexts are simply added
    if (!leftFlag && !rightFlag) return left + right
    // When either flag is set, the left side is always refolded from empty, while the right side
    // is refolded only if its own flag is set.
    var rightContext = right
    val leftFolded = left.fold<CoroutineContext>(
        EmptyCoroutineContext,
        ContextFoldOperation(2) as (CoroutineContext, CoroutineContext.Element) -> CoroutineContext
    )
    if (rightFlag) {
        rightContext = rightContext.fold<CoroutineContext>(
            EmptyCoroutineContext,
            ElementFoldOperation.INSTANCE as (CoroutineContext, CoroutineContext.Element) -> CoroutineContext
        )
    }
    return leftFolded + rightContext
}
