/*
 * Suspending action that enqueues a SuspendAction, built from the handler, the scope and the
 * constant 2, on the owner's task queue.
 */
package unnamed

internal class SuspendingCollectorLambda(
    private val owner: QueueOwner,
    private val handler: ActionHandler
) : suspend (ActionScope) -> Unit {
    override suspend fun invoke(scope: ActionScope) {
        TaskQueue.enqueue(owner.holder.taskQueue, SuspendAction(handler, scope, 2))
    }
}
