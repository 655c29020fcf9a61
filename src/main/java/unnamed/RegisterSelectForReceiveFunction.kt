/*
 * Registers a select receive on the segmented channel buffer. Each attempt claims the next receive
 * slot by incrementing the receiver counter, then splits that number into a segment id and an
 * index within the segment. If the channel is closed, the select result is set to CLOSED. A WAITER
 * result registers cancellation for the cell, RETRY claims another slot, and any other value
 * becomes the select result.
 */
package unnamed

object RegisterSelectForReceiveFunction : Function3<ChannelBuffer, ReceiveTarget, Any?, Unit> {
    override fun invoke(channel: ChannelBuffer, selectInstance: ReceiveTarget, ignored: Any?) {
        var segment = ChannelBuffer.RECEIVE_SEGMENT.get(channel) as BufferedChannelSegment
        while (true) {
            if (channel.isClosedForReceive()) {
                (selectInstance as ResultHolder2).result = CLOSED
                return
            }
            val global = ChannelBuffer.RECEIVERS.getAndIncrement(channel)
            // The claimed slot number equals id*SEGMENT_SIZE + index.
            val id = global / SEGMENT_SIZE
            val index = (global % SEGMENT_SIZE).toInt()
            // If the held segment is not the required one, findSegment moves to it. When
            // findSegment returns null, the loop continues and claims a fresh slot.
            if (segment.id != id) {
                // Try to move to the required segment and restart
                segment = channel.findSegment(id, segment) ?: continue
            }
            val result = channel.updateCellReceive(segment, index, global, selectInstance)
            when {
                result === WAITER -> (selectInstance as? SegmentWaiter)?.invokeOnCancellation(segment, index)
                result === RETRY -> {
                    // cleanPrev runs only when this slot is below the current sender count.
                    if (global < channel.sendersCounter()) segment.cleanPrev()
                    continue
                }
                result === FAILED -> error("unexpected")
                else -> {
                    segment.cleanPrev()
                    (selectInstance as ResultHolder2).result = result
                }
            }
            return
        }
    }
}
