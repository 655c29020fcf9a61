package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

class BufferedChannelSegment(
    id: Long,
    prev: BufferedChannelSegment?,
    val lawnchairLauncher: ChannelBuffer?,
    pointers: Int,
) :  Segment(id, prev, pointers) {
    override val segmentSize: Int
        get() = iIndex

    /**
     * Each cell uses two slots: the element at 2*i and its state at 2*i+1.
     */
    val states = AtomicReferenceArray<Any?>(iIndex * 2)

    /**
     * Writes the element slot with lazySet, an ordered store without a full fence.
     */
    fun setStateLazy(i: Int, value: Any?) = states.lazySet(i * 2, value)

    fun getState(i: Int): Any? = states[i * 2 + 1]

    fun setWaiter(i: Int, value: CellState) {
        states[i * 2 + 1] = value
    }

    fun casState(i: Int, from: Any?, to: Any?): Boolean = states.compareAndSet(i * 2 + 1, from, to)

    override fun onCancellation(
        i: Int,
        context: CoroutineContext,
    ) {
        // Indices from the segment size upwards refer to a sender waiter
        val isSenderWaiter = i >= iIndex
        // Maps a sender-waiter index back to its cell. With a segment size of 32, index 35 refers
        // to cell 3.
        val s = if (isSenderWaiter) i - iIndex else i
        // The element is read before any state change, so it can still go to onUndeliveredElement
        // after its slot is cleared.
        val cellState = states[s * 2]

        while (true) {
            val state = getState(s)
            when {
                // Is it a waiter?
                state is CancellableSink || state is SuspendWaiter -> {
                    // Try to mark the cell as cancelled; the state changed
                    // concurrently if this fails, so retry the operation.
                    if (!casState(s, state, if (isSenderWaiter) RESUMED_RCV else RESUMED_SND)) {
                        continue
                    }
                    // On success, clear the element and update the segment.
                    setStateLazy(s, null)
                    // markCancelled on the buffer runs only when a receiver is cancelled;
                    // tryRemove runs in both cases.
                    cleanSegment(s, !isSenderWaiter)
                    // Hand the element of a cancelled sender to `onUndeliveredElement`, if set.
                    if (isSenderWaiter) lawnchairLauncher!!.onUndeliveredElement?.let { it.createOnUndelivered(cellState, null)?.let { ex -> invokeWith(context, ex) } }
                    return
                }
                // The cell is already marked as cancelled: only clear the element.
                state === RESUMED_RCV || state === RESUMED_SND -> {
                    setStateLazy(s, null)
                    // Hand the element of a cancelled sender to `onUndeliveredElement`, if set.
                    if (isSenderWaiter) lawnchairLauncher!!.onUndeliveredElement?.let { it.createOnUndelivered(cellState, null)?.let { ex -> invokeWith(context, ex) } }
                    return
                }
                // Transitional states: read the cell again.
                state === INTERRUPTED_RCV || state === INTERRUPTED_SND -> continue
                // Closed or poisoned cells need no cleanup here.
                state === POISONED || state === CLOSED_ALT -> return
                state === CHANNEL_CLOSED -> return
                // Must never happen
                else -> error("unexpected state: $state")
            }
        }
    }

    fun cleanSegment(i: Int, isSendPort: Boolean) {
        // Global cell index is segment id times segment size plus the cell. For example, id 2,
        // size 32 and cell 5 give 69.
        if (isSendPort) lawnchairLauncher!!.markCancelled(id * iIndex + i)
        tryRemove()
    }
}
