/*
 * Keeps free lists of reusable buffer segments, striped by thread id. Each stripe is an
 * AtomicReference holding the head of its list, and swapping in EMPTY_SEGMENT works as a lock.
 * take and recycle skip the pool whenever a stripe is already held.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

internal object SegmentPool {
    val EMPTY_SEGMENT = BufferSegment(ByteArray(0), pos = 0, limit = 0, shared = false, owner = false)

    /**
     * Rounds 2n-1 down to a power of two (4 CPUs: 7 -> 4), so a thread id can be masked with
     * stripeCount-1.
     */
    private val stripeCount =
            Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)
    private val pool = Array(stripeCount) { AtomicReference<BufferSegment?>() }

    fun take(): BufferSegment {
        val id = Thread.currentThread().id
        val stripeIndex = (id and (stripeCount - 1L)).toInt()
        val stripe = pool[stripeIndex]

        val firstRef = stripe.getAndSet(EMPTY_SEGMENT)
        if (firstRef === EMPTY_SEGMENT) {
            return BufferSegment()
        }

        val first = firstRef
        // A null head means the stripe is empty, so it is set back to null and a new segment is
        // returned.
        if (first == null) {
            stripe.set(null)
            return BufferSegment()
        }

        // Making next the head both pops first and releases the lock.
        stripe.set(first.next)
        first.next = null
        first.limit = 0
        return first
    }

    fun recycle(segment: BufferSegment) {
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return

        val id = Thread.currentThread().id
        val stripeIndex = (id and (stripeCount - 1L)).toInt()
        val stripe = pool[stripeIndex]

        val firstRef = stripe.getAndSet(EMPTY_SEGMENT)
        if (firstRef === EMPTY_SEGMENT) {
            return
        }

        val first = firstRef
        val firstLimit = first?.limit ?: 0
        if (firstLimit >= 65536) {
            stripe.set(first)
            return
        }

        segment.next = first
        segment.pos = 0
        // The head's limit holds the byte total of its list: each push adds 8192, and pushes stop
        // once the total reaches 65536.
        segment.limit = firstLimit + 8192
        stripe.set(segment)
    }
}
