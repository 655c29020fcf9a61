/*
 * Runs the owner's queue with a new ResultDispatcher for that owner.
 */
package unnamed

class OwnerDispatchLambda(
    private val owner: QueueOwner
) {
    suspend operator fun invoke() {
        owner.queue.run(ResultDispatcher(owner, 16))
    }
}
