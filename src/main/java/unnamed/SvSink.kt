/*
 * Okio Sink that drains a Buffer2 into an OutputStream segment by segment. write copies from the
 * head segment, advances its position and the buffer size, and recycles each emptied segment;
 * close and flush go straight to the stream.
 */
package unnamed

import java.io.OutputStream
import okio.Sink
import okio.Timeout

//Выходной поток
class SvSink(
    val out: OutputStream,
    val timeout: Timeout
) : Sink {

    override fun close() {
        out.close()
    }

    override fun flush() {
        out.flush()
    }

    override fun timeout() = timeout

    override fun toString() = "sink($out)"

    override fun write(source: Buffer2, byteCount: Long) {
        var remaining = byteCount
        SinkChecks.checkOffsetAndCount(source.size, 0L, remaining)
        while (remaining > 0) {
            // Checked before each chunk, so a reached timeout stops the copy between segments.
            timeout.throwIfReached()
            val segment = source.head!!
            // Copies at most what is unread in this segment; e.g. 10,000 remaining with 3,000
            // unread copies 3,000 and loops.
            val min = minOf(remaining, (segment.limit - segment.pos).toLong()).toInt()
            val pos = segment.pos
            out.write(segment.data, pos, min)
            segment.pos += min
            remaining -= min
            source.size -= min
            // An emptied head is unlinked before it is recycled, so the buffer never points at a
            // pooled segment.
            if (segment.pos == segment.limit) {
                source.head = segment.pop()
                SegmentPool.recycle(segment)
            }
        }
    }
}
