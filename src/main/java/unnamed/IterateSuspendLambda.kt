/*
 * Runs a two-argument suspend lambda as a resumable state machine that walks items and collects
 * into results. Each call through invoke builds a fresh instance with create, which stores the
 * first argument in value, and then runs invokeSuspend from label 0. Between suspensions the
 * fields iterator, value and pendingResult hold the loop's locals, and label records which resume
 * branch to take next.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class IterateSuspendLambda(
    val items: List<Any?>,
    val results: MutableList<Any?>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var iterator: Iterator<Any?>? = null
    var pendingResult: Any? = null
    var label: Int = 0
    var value: Any? = null

    /**
     * Shares items and results with the new instance and keeps the lambda's first argument in
     * value, where label 0 reads it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = IterateSuspendLambda(items, results, completion as Continuation<Any?>)
        lambda.value = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as IterateSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val iter: Iterator<Any?>
        val list: MutableList<Any?>
        val current: Any?
        when (label) {
            // First entry: the stored argument becomes the current value, so an empty items list
            // returns it unchanged.
            0 -> {
                result.getOrThrow()
                current = value
                iter = items.iterator()
                list = results
            }
            // Resume after the per-element suspension: a true result appends an element and moves
            // to label 2, and otherwise the saved current value is restored.
            1 -> {
                val saved = pendingResult
                iter = iterator!!
                list = value as MutableList<Any?>
                if (result.getOrThrow() as Boolean) {
                    list.add(StubSuspendLambda())
                    value = list
                    iterator = iter
                    pendingResult = null
                    label = 2
                    // The suspending call here always throws
                    throw NullPointerException()
                }
                current = saved
            }
            2 -> {
                iter = iterator!!
                list = value as MutableList<Any?>
                current = result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The loop finishes by returning the latest current value once the iterator is exhausted.
        if (!iter.hasNext()) return current
        // Any non-null element fails the cast to the element type
        if (iter.next() != null) throw ClassCastException()
        // Saves the locals into fields so the label 1 branch can rebuild them on resume.
        value = list
        iterator = iter
        pendingResult = current
        label = 1
        // The suspending call here always throws
        throw NullPointerException()
    }
}
