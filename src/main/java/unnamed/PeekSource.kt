/*
 * Reads ahead from an upstream buffered source without consuming it, copying out of upstream's
 * buffer at a running offset. A snapshot of the buffer's head segment and its position lets it
 * detect that upstream was read directly.
 */
package unnamed

import okio.Timeout

class PeekSource(private val upstream: BufferSource) : ByteSource {
    private val buffer: Buffer2 = upstream.buffer()
    private var head: BufferSegment? = buffer.head
    private var headPos: Int = if (head != null) head!!.pos else -1

    private var closed = false
    private var offset = 0L

    override fun close() {
        closed = true
    }

    override fun read(
        sink: Buffer2,
        byteCount: Long,
    ): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        val localHead = head
        if (localHead != null) {
            // If upstream consumed bytes after the snapshot, the head segment or its start
            // position differs, and the peeked offsets would no longer line up.
            check(localHead === buffer.head && headPos == buffer.head?.pos) {
                "Peek source is invalid because upstream source was used"
            }
        }
        if (byteCount == 0L) return 0L

        val requiredSize = offset + 1L
        // Returns -1 when upstream cannot supply even one byte past the peeked offset.
        if (!upstream.request(requiredSize)) return -1L
        if (this.head == null) {
            head = buffer.head
            if (head != null) this.headPos = head!!.pos
        }

        // Example: with 10 bytes buffered, offset 4 and byteCount 8, this copies 6 bytes and
        // advances offset to 10.
        val toCopy = minOf(byteCount, buffer.size - offset)
        buffer.copyTo(offset, sink, toCopy)
        offset += toCopy
        return toCopy
    }

    override fun timeout(): Timeout = upstream.timeout()
}
