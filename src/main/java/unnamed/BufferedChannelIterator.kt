/*
 * Iterates a segmented buffered channel for a suspending consumer. hasNext claims the next receive
 * cell by bumping the channel's receiver counter, finds the segment holding that cell and tries to
 * take an element. It stores the outcome in state, where next() picks it up. When the cell has
 * nothing yet, hasNext registers a cancellable continuation as the cell's waiter and suspends
 * until a sender or the closing channel resumes it. Calls must alternate: hasNext, then next. next
 * clears state back to UNINITIALIZED and refuses to run without a prior hasNext.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class BufferedChannelIterator<E>(@JvmField val channel: ChannelBuffer<E>) : SelectWaiter {
    // Either UNINITIALIZED, a received element or CLOSED.
    @JvmField
    var state: Any? = UNINITIALIZED
    /**
     * The suspended hasNext call, set only while this iterator waits in a cell. cancelSegment and
     * onClosedHasNext reach the waiter through it.
     */
    @JvmField
    var continuation: LocationContinuation<Boolean>? = null

    @Suppress("UNCHECKED_CAST")
    suspend fun hasNext(): Boolean =
        suspendCoroutineUninterceptedOrReturn { cont: Continuation<Boolean> ->
            channel.run {
                // Starts from the channel's current receive segment and moves forward only when a
                // claimed index falls in a later segment.
                var segment = ChannelBuffer.receiveSegmentUpdater.get(this) as BufferedChannelSegment
                while (true) {
                    // Check if the channel is closed for receiving.
                    if (isClosedForReceive) {
                        // A closed channel sets CLOSED so that a later next() throws. With a close
                        // cause, hasNext itself throws; otherwise it answers false.
                        state = CLOSED
                        closeCause()?.let { throw it }
                        return@suspendCoroutineUninterceptedOrReturn false
                    }
                    // Claims a cell index atomically. If SEGMENT_SIZE were 32, global index 70
                    // would give segment id 2 and cell 6. The counter is never given back, so
                    // every retry claims a fresh index.
                    val globalIndex = ChannelBuffer.receiversCounterUpdater.getAndIncrement(this)
                    val id = globalIndex / SEGMENT_SIZE
                    if (segment.id != id) {
                        // A null segment lookup restarts the loop, which claims the next index
                        // because this one is already spent.
                        segment = findSegmentReceive(id, segment) ?: continue
                    }
                    val index = (globalIndex % SEGMENT_SIZE).toInt()
                    val update = updateCellReceive(segment, index, globalIndex, null)
                    when {
                        // The first attempt passes no waiter, so a FAILED result is treated as
                        // impossible here.
                        update === FAILED -> error("unreachable")

                        update === SKIP -> {
                            // Broken cell, trying to skip one more time.
                            if (globalIndex < sendersCounter) segment.onSlotCleaned()
                        }

                        update === SUSPEND -> {
                            // The element is not there yet. The caller's continuation is
                            // intercepted and wrapped as a cancellable one, which hasNext can hand
                            // back in place of a value.
                            val cancellableContinuation: LocationContinuation<Boolean> =
                                getOrCreateCancellable(cont.intercepted())
                            try {
                                run receive@{
                                    // Set before the cell is updated with this iterator as waiter,
                                    // because cancelSegment and onClosedHasNext both read it and
                                    // onClosedHasNext requires it to be non-null.
                                    this@BufferedChannelIterator.continuation = cancellableContinuation
                                    val updateCellResult =
                                        updateCellReceive(segment, index, globalIndex, this@BufferedChannelIterator)
                                    // FAILED with a waiter cancels the continuation's hold on this
                                    // cell through cancelSegment and leaves it unresumed here.
                                    if (updateCellResult === FAILED) {
                                        this@BufferedChannelIterator.cancelSegment(segment, index)
                                        return@receive
                                    }
                                    val onUndeliveredElement: ((E) -> Unit)? = onUndeliveredElement
                                    val undeliveredElementContext: CoroutineContext = cancellableContinuation.context
                                    if (updateCellResult === SKIP) {
                                        // Broken cell, trying to skip one more time.
                                        if (globalIndex < sendersCounter) segment.onSlotCleaned()
                                        // Retries from the channel's current receive segment, now
                                        // always passing this iterator as waiter, until a cell
                                        // yields an element, the channel closes or a cell fails.
                                        var nextSegment = ChannelBuffer.receiveSegmentUpdater.get(this) as BufferedChannelSegment
                                        var nextResult: Any? = null
                                        while (true) {
                                            if (isClosedForReceive) {
                                                // If the channel is closed, finish without element.
                                                onClosedHasNext(this@BufferedChannelIterator)
                                                return@receive
                                            }
                                            val nextGlobalIndex = ChannelBuffer.receiversCounterUpdater.getAndIncrement(this)
                                            val nextId = nextGlobalIndex / SEGMENT_SIZE
                                            if (nextSegment.id != nextId) {
                                                nextSegment = findSegmentReceive(nextId, nextSegment) ?: continue
                                            }
                                            val nextIndex = (nextGlobalIndex % SEGMENT_SIZE).toInt()
                                            nextResult = updateCellReceive(
                                                nextSegment,
                                                nextIndex,
                                                nextGlobalIndex,
                                                this@BufferedChannelIterator
                                            )
                                            if (nextResult === FAILED) {
                                                this@BufferedChannelIterator.cancelSegment(nextSegment, nextIndex)
                                                return@receive
                                            }
                                            if (nextResult !== SKIP) break
                                            // Broken cell, trying to skip one more time.
                                            if (nextGlobalIndex < sendersCounter) nextSegment.onSlotCleaned()
                                        }
                                        // A SUSPEND result at this point stops hasNext with an
                                        // error rather than waiting again.
                                        if (nextResult === SUSPEND) error("unexpected")
                                        // Successfully extracted an element; finish successfully.
                                        nextSegment.onSlotCleaned()
                                        // The element is stored and the waiter link cleared before
                                        // resuming, so next() finds the element as soon as the
                                        // caller continues.
                                        state = nextResult
                                        this@BufferedChannelIterator.continuation = null
                                        // The resume carries a cancellation handler built from
                                        // onUndeliveredElement, the element and the continuation's
                                        // context. It carries none when the channel has no such
                                        // callback.
                                        cancellableContinuation.resume(
                                            true,
                                            onUndeliveredElement?.let {
                                                bindCancellationFun(it, nextResult as E, undeliveredElementContext)
                                            }
                                        )
                                    } else {
                                        // Successfully extracted an element; finish successfully.
                                        segment.onSlotCleaned()
                                        state = updateCellResult
                                        this@BufferedChannelIterator.continuation = null
                                        cancellableContinuation.resume(
                                            true,
                                            onUndeliveredElement?.let {
                                                bindCancellationFun(it, updateCellResult as E, undeliveredElementContext)
                                            }
                                        )
                                    }
                                }
                            } catch (e: Throwable) {
                                // On any throw, the claimed reusable continuation is released
                                // before the exception is rethrown.
                                cancellableContinuation.releaseClaimedReusableContinuation()
                                throw e
                            }
                            // This result goes back to suspendCoroutineUninterceptedOrReturn: the
                            // suspension marker suspends the caller, and any other value is
                            // returned at once.
                            return@suspendCoroutineUninterceptedOrReturn cancellableContinuation.getResult()
                        }

                        else -> {
                            // An element was received, so `true` is returned.
                            segment.onSlotCleaned()
                            // Immediate success: the element is held in state and hasNext returns
                            // true without suspending.
                            state = update
                            return@suspendCoroutineUninterceptedOrReturn true
                        }
                    }
                }
            }
        }

    @Suppress("UNCHECKED_CAST")
    operator fun next(): E {
        val result = state
        check(result !== UNINITIALIZED) { "`hasNext()` has not been invoked" }
        // Each element is handed out once. Resetting state means a second next() without a new
        // hasNext fails the check.
        state = UNINITIALIZED
        // After hasNext has reported a closed channel, next throws the channel's
        // closeCauseOrThrow.
        if (result === CLOSED) throw channel.closeCauseOrThrow
        return result as E
    }

    override fun cancelSegment(
        segment: ConcurrentSegment<*>,
        index: Int
    ) {
        // Delegates to the waiting continuation; with no waiter it does nothing.
        continuation?.cancelSegment(segment, index)
    }

    companion object {

        // Resumes the suspended hasNext() call after the channel was closed.
        @JvmStatic
        fun onClosedHasNext(iterator: BufferedChannelIterator<*>) {
            // Requires a waiter to be set. The waiter is cleared and state set to CLOSED before
            // resuming with false, or with the close cause as a failure.
            val continuation = iterator.continuation!!
            iterator.continuation = null
            iterator.state = CLOSED
            val cause = iterator.channel.closeCause()
            if (cause == null) {
                continuation.resumeWith(Result.success(false))
            } else {
                continuation.resumeWith(Result.failure(cause))
            }
        }
    }
}
