package unnamed

class AtomicNodeRemover(
    val target:            LockFreeLinkedListNode,
    val operation:         CoroutineJob2,
    val expected:          Any?
) : AtomicOperation() {

    /**
     * This must be set before a failed completion; if it is null then, onComplete leaves the
     * affected node untouched.
     */
    var next: LockFreeLinkedListNode? = null

    // Swings the affected node's next pointer away from this descriptor: to the target on success, else back to next
    override fun onComplete(affected: Any?, failure: Any?) {
        val affectedNode = affected as LockFreeLinkedListNode
        val finalNext =
                if (failure == null) target else next ?:
                return
        val updater = LockFreeLinkedListNode.nextUpdater
        // The swap is retried only while the affected node still points at this descriptor, and it
        // stops once another thread has replaced it.
        do {
            if (updater.compareAndSet(affectedNode, this, finalNext)) {
                if (failure == null) target.helpRemove(next!!)
                return
            }
        } while (updater.get(affectedNode) === this)
    }

    override fun tryPrepare(affected: Any?): MultiTypeHolder? {
        val node = affected as LockFreeLinkedListNode
        // This fails whenever the operation's state is no longer identical to expected.
        if (operation.currentState() !== expected) return ImageViewBindingAdapter.FAILED
        // Success -- continue operation
        return null
    }
}
