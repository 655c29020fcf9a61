/*
 * A coroutine state machine that runs a command array as a process on the default dispatcher. Once
 * it has the Process, it launches a ProcessDestroyCoroutine with the timeout in the captured
 * scope. It then passes the process to ContextUtils.handleProcess with a line-reading callback
 * that holds the launched job, the request id and the shared result reference. The label field is
 * 0 on first entry and 1 when the coroutine resumes with the started process. create copies the
 * constructor values into a new instance and stores the scope, and invoke runs that instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ProcessRunSuspendLambda(
    private val commands: Array<String>,
    private val timeoutMs: Long,
    completion: Continuation<Any?>?,
    private val requestId: Int,
    private val resultRef: Ref.ObjectRef<*>,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var label = 0
    /**
     * Set only in create; invokeSuspend reads it after the process starts, so an instance not made
     * by create fails there with UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cs = ProcessRunSuspendLambda(commands, timeoutMs, completion as Continuation<Any?>, requestId, resultRef)
        cs.scope = value as CoroutineScope
        return cs
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ProcessRunSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val started: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                // Set before the suspending call so that a resume enters branch 1 with the process
                // as its result.
                label = 1
                val dispatcher = DefaultDispatcherHolder.dispatcher
                val command = ProcessStartLambda(commands, null)
                started = CoroutineLauncher.withContext(this, dispatcher, command)
                if (started === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // resumed once the process has been started
            1 -> started = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both branches arrive here holding the start result, and a non-Process value throws
        // ClassCastException.
        val process = started as Process
        val monitor = CoroutineLauncher.launch(
            scope,
            null,
            ProcessDestroyCoroutine(timeoutMs, process),
            3,
        )
        ContextUtils.handleProcess(process, ReaderLinesLambda(monitor, process, requestId, resultRef))
        return kotlin.Unit
    }
}
