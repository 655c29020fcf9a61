/*
 * Suspendable block that toggles the beacon setting through SettingsViewModel's use case and
 * forwards every result from the returned channel to a collector. It runs as a resumable state
 * machine: label records where to continue, and the iterator and collector fields keep what is
 * needed after a suspension. Label 0 calls the use case, 1 receives its channel, 2 waits on
 * hasNext and 3 waits on emit, returning to 2 until the channel runs out.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class CollectFlagLambda(
    private val owner: SettingsViewModel,
    private val enabled: Boolean?,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Kept across suspensions so that the loop resumes over the same channel.
     */
    private var iterator: SuspendingIterator? = null
    private var label = 0
    private var collector: Any? = null

    /**
     * Each run gets a fresh instance whose collector is the first argument, so separate
     * invocations do not share state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = CollectFlagLambda(owner, enabled, completion as Continuation<Any?>)
        lambda.collector = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as ResultCollector, p2 as Continuation<*>) as CollectFlagLambda).invokeSuspend(Result.success(Unit))

    // Emits every result received from the use case's channel to the collector.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val resultIterator: SuspendingIterator
        val resultCollector: ResultCollector
        var hasNext: Any?
        if (label == 2) {
            resultIterator = iterator!!
            resultCollector = collector as ResultCollector
            hasNext = result.getOrThrow()
        } else {
            when (label) {
                0 -> {
                    result.getOrThrow()
                    resultCollector = collector as ResultCollector
                    collector = resultCollector
                    // Label is set before the call so that a resume after suspension lands in case
                    // 1, with the channel as its result.
                    label = 1
                    val channel = owner.toggleBeaconUseCase.execute(arrayOf(enabled), this)
                    if (channel === suspended) {
                        return suspended
                    }
                    resultIterator = (channel as ResultChannel).iterator()
                }
                1 -> {
                    resultCollector = collector as ResultCollector
                    resultIterator = (result.getOrThrow() as ResultChannel).iterator()
                }
                // Resumed after emit finished; its result is only checked for a failure before
                // hasNext is asked again.
                3 -> {
                    resultIterator = iterator!!
                    resultCollector = collector as ResultCollector
                    result.getOrThrow()
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            collector = resultCollector
            iterator = resultIterator
            label = 2
            hasNext = resultIterator.hasNext(this)
            if (hasNext === suspended) {
                return suspended
            }
        }
        // Each item is emitted before hasNext is asked again, so items reach the collector in
        // iteration order. An empty channel returns Unit without emitting anything.
        while (hasNext as Boolean) {
            val item = resultIterator.next() as ResultWrapper
            collector = resultCollector
            iterator = resultIterator
            label = 3
            if (resultCollector.emit(item, this) === suspended) {
                return suspended
            }
            collector = resultCollector
            iterator = resultIterator
            label = 2
            hasNext = resultIterator.hasNext(this)
            if (hasNext === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
