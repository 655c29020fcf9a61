/*
 * Cancellation handler for a continuation. It takes the cancel cause from the current job. For a
 * reusable continuation it first settles the delegate's shared state with compare-and-set loops,
 * and then it cancels.
 */
package unnamed

class ResumeCancelHandler(
    private val continuation: CancellableContinuation2<*>
) : TransferEntry() {
    override fun invoke(cause: Throwable?) {
        onCancellation(cause)
    }

    override fun onCancellation(e: Throwable?) {
        val job = getJob()
        val cancelCause = continuation.cancellationCause(job)
        if (continuation.isReusable()) {
            val dispatched = continuation.delegate as ResumableContinuation2<*>
            // A claimed reusable continuation keeps the cause for later instead of being cancelled now
            loop@ do {
                val updater = ResumableContinuation2.stateUpdater
                val state = updater.get(dispatched)
                val claimed = MiscUtils.REUSABLE_CLAIMED
                if (state == claimed) {
                    do {
                        if (updater.compareAndSet(dispatched, claimed, cancelCause)) return
                    } while (updater.get(dispatched) === claimed)
                    // The state moved away from claimed, so it is read again from the top.
                    continue
                } else if (state is Throwable) {
                    return
                } else {
                    // Any other state is cleared to null, and on success the loop exits and
                    // cancellation goes ahead below.
                    do {
                        if (updater.compareAndSet(dispatched, state, null)) break@loop
                    } while (updater.get(dispatched) === state)
                }
            } while (true)
        }
        continuation.cancel(cancelCause)
        // Only non-reusable continuations detach from their parent here.
        if (!continuation.isReusable()) {
            continuation.detachChild()
        }
    }
}
