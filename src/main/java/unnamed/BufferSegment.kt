package unnamed

private const val SEGMENT_SIZE = 8192

class BufferSegment(
        /**
         * The segment's bytes.
         */
        val data: ByteArray,
        /**
         * The next byte to read in this segment.
         */
        var pos: Int,
        /**
         * The first free byte to write in this segment.
         */
        var limit: Int,
        /**
         * True if other segments use the same byte array.
         */
        var shared: Boolean,
        /**
         * True if this segment owns the byte array and can append to it, extending `limit`.
         */
        val owner: Boolean) {

    /**
     * The next segment in a circularly-linked list, or `null` if unlinked.
     */
    var next: BufferSegment? = null

    /**
     * The previous segment in a circularly-linked list, or `null` if unlinked.
     */
    var prev: BufferSegment? = null


    constructor() : this(ByteArray(SEGMENT_SIZE), 0, 0, false, true) {

    }

    /**
     * Unlinks this segment and returns its successor, or `null` if it was the only segment.
     */
    fun pop(): BufferSegment? {
        // When next is this segment, it was the only one in the ring, so null is returned.
        val result = if (next !== this) next else null
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /**
     * Appends `segment` after this segment in the chain.
     */
    fun push(segment: BufferSegment) {
        // This segment must already be linked, because next is dereferenced below.
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
    }


    /**
     * Both this segment and the copy are marked shared, but only this one stays the owner. The
     * copy can read the same bytes but can never append to them.
     */
    fun share(): BufferSegment {
        shared = true
        return BufferSegment(data, pos, limit, true, false)
    }

    /**
     * Moves byteCount unread bytes from this segment to the end of sink. If they don't fit after
     * sink.limit, sink's unread bytes are first moved to index 0.
     */
    fun writeTo(sink: BufferSegment, byteCount: Int) {
        if (!sink.owner) throw IllegalStateException("only owner can write")
        if (sink.limit + byteCount > SEGMENT_SIZE) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) throw IllegalArgumentException()
            // Example: pos 100, limit 8000, byteCount 200. Without a shift this needs 8200 bytes.
            // After the shift it needs 8100, which fits in 8192.
            if (sink.limit + byteCount - sink.pos > SEGMENT_SIZE) throw IllegalArgumentException()


            sink.data.copyInto(
                sink.data, 0, sink.pos, sink.limit)
            sink.limit -= sink.pos
            sink.pos = 0
        }

        data.copyInto(
            sink.data, startIndex = pos, endIndex = pos + byteCount,
            destinationOffset = sink.limit)
        sink.limit += byteCount
        pos += byteCount
    }

}
