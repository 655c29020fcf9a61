/*
 * Disposes a channel slot on cancellation, under the channel's lock, only while this handler still
 * owns it.
 */
package unnamed

class SlotCancellationHandler(
    val channel: CacheRepository,
    val index: Long,
    val element: Any?,
    val continuation: CancellableContinuation2
) : Disposable {
    override fun dispose() {
        synchronized(channel) {
            // Clear the slot only if this handler still occupies it
            if (index < channel.headIndex) return
            val slots = channel.slots!!
            // Masking with size-1 maps the index into the ring. For example, index 10 with 8 slots
            // reads slot 2. The identity check skips slots already reused.
            if (slots[index.toInt() and (slots.size - 1)] !== this) return
            ViewBindingAdapter.clearSlot(slots, index, ViewBindingAdapter.emptyMarker)
            channel.cleanup()
        }
    }
}
