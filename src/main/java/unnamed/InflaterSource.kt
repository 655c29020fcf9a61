/*
 * Decompresses bytes from a buffered source into a sink buffer with an Inflater, filling at most
 * one sink segment per step. read calls inflateSegment until it yields bytes, the inflater
 * finishes or needs a dictionary, or the source runs dry. inflateSegment feeds the source's head
 * segment to the inflater without copying, then skips only the bytes the inflater consumed,
 * tracked in bytesPending. close ends the inflater before closing the source, and any later
 * inflateSegment call fails.
 */
package unnamed

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater

class InflaterSource(source: RealBufferSource, inflater: Inflater) : ByteSource {

    val source: BufferSource
    val inflater: Inflater

    /**
     * When we call Inflater.setInput(), the inflater may hold input bytes until a subsequent call to
     * Inflater.inflate().
     *
     * If we don't know whether the Inflater has input, and we don't know who own those bytes, we
     * won't know who is responsible for advancing the source.
     */
    var bytesPending: Int = 0

    var closed: Boolean = false

    fun inflateSegment(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (byteCount == 0L) return 0L

        return try {
            val tail = sink.writableSegment(minimumCapacity = 1)
            // Reads no more than the room left in the 8192-byte tail segment; a limit of 8000 with
            // byteCount 1000 gives 192.
            val toRead = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()

            // New input is set only once the inflater has used up the previous bytes, which stay
            // in the source until consumed.
            if (inflater.needsInput() && !source.exhausted()) {
                val head = source.buffer().head!!
                bytesPending = head.limit - head.pos
                inflater.setInput(head.data, head.pos, bytesPending)
            }

            val inflatedBytes = inflater.inflate(tail.data, tail.limit, toRead)

            if (bytesPending != 0) {
                // With 100 pending and 30 remaining, 70 are skipped from the source and 30 stay
                // pending.
                val consumedBytes = bytesPending - inflater.remaining
                bytesPending -= consumedBytes
                source.skip(consumedBytes.toLong())
            }

            when {
                inflatedBytes > 0 -> {
                    tail.limit += inflatedBytes
                    sink.size += inflatedBytes
                    inflatedBytes.toLong()
                }
                // An empty tail segment taken just for this call is returned to the pool so the
                // sink keeps no empty segment.
                tail.pos == tail.limit -> {
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                    0L
                }

                else -> 0L
            }
        } catch (e: DataFormatException) {
            // Corrupt compressed data surfaces as an IOException.
            throw IOException(e)
        }

    }

    @Throws(IOException::class)
    override fun close() {
        // Repeated close calls do nothing.
        if (closed) return

        inflater.end()
        closed = true

        source.close()
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        while (true) {
            val bytesRead: Long = inflateSegment(sink, byteCount)
            if (bytesRead > 0) return bytesRead

            // End of the compressed stream or a required dictionary both end reading with -1.
            if (inflater.finished() ||
                    inflater.needsDictionary()) return -1L

            // If the source still has data the loop feeds more input; running out before the
            // inflater finishes is an EOF error.
            if (source.exhausted()) break
        }
        throw EOFException("source exhausted prematurely")
    }

    override fun timeout(): Timeout = source.timeout()

    init {
        this.source = source
        this.inflater = inflater
    }

}
