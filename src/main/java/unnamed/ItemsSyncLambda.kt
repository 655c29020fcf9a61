/*
 * A suspend lambda that calls service.syncItems with the stored items and count, then returns its
 * result. invoke builds a fresh copy through create and starts it. invokeSuspend is a two-state
 * machine: on the first pass it starts the sync with itself as continuation, and on resumption it
 * returns the delivered value or rethrows its failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class ItemsSyncLambda(
    private val service: ItemsSyncService,
    private val items: List<*>,
    private val count: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Continuation<Any?>, Any?> {
    private var label = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ItemsSyncLambda(service, items, count, completion as Continuation<Any?>) as Continuation<Unit>
    }
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ItemsSyncLambda).invokeSuspend(Result.success(Unit))
    }
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            label = 1
            // This returns either the finished result or the suspension marker. In the second
            // case, the later resume lands in the label 1 branch.
            return service.syncItems(items, count, this)
        }
        return result.getOrThrow()
    }
}
