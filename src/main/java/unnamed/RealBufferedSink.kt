/*
 * Each write checks that the sink is still open, appends to the in-memory buffer and then passes
 * only whole segments on, leaving a partial tail buffered. emit pushes everything buffered without
 * flushing, flush pushes everything and then flushes the wrapped sink, and close pushes the rest,
 * closes the wrapped sink and marks this object closed for good.
 */
package unnamed

import java.io.IOException
import java.nio.ByteBuffer
import okio.Buffer
import okio.BufferedSink
import okio.Sink
import okio.Timeout

/**
 * Implementation of [BufferedSink], wrapping a [Sink] and maintaining
 * an internal [Buffer] that has `write` operations redirected to it;
 * complete segments are passed on to the wrapped sink after each write.
 */
class RealBufferedSink(
    @JvmField val sink: Sink
) : BufferedSink {

    @JvmField val buffer = Buffer()

    /**
     * Set only by close; once true, each call guarded by check(!closed) throws
     * IllegalStateException with the message "closed".
     */
    @JvmField var closed = false

    override fun buffer(): Buffer = buffer

    override fun write(source: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(source)
        emitCompleteSegments()
        return this
    }

    override fun write(offset: Int, byteCount: Int, source: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(offset, byteCount, source)
        emitCompleteSegments()
        return this
    }

    /** Returns the number of bytes consumed from [source] (potentially zero). */
    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        val result = buffer.write(source)
        emitCompleteSegments()
        return result
    }

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write(source, byteCount)
        emitCompleteSegments()
    }

    override fun writeByte(b: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeByte(b)
        emitCompleteSegments()
        return this
    }

    override fun writeShort(s: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeShort(s)
        emitCompleteSegments()
        return this
    }

    override fun writeInt(i: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeInt(i)
        emitCompleteSegments()
        return this
    }

    override fun writeDecimalLong(v: Long): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeDecimalLong(v)
        emitCompleteSegments()
        return this
    }

    override fun writeHexadecimalUnsignedLong(v: Long): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeHexadecimalUnsignedLong(v)
        emitCompleteSegments()
        return this
    }

    override fun writeAll(source: Source): Long {
        var totalBytesWritten: Long = 0

        while (true) {
            // Reads at most 8192 bytes per pass straight into the buffer until the source reports
            // -1; the source has to be a DefaultSource for the cast to succeed.
            val readCount: Long = (source as DefaultSource).read(buffer, 8192L)
            if (readCount == -1L) break
            totalBytesWritten += readCount
            emitCompleteSegments()
        }

        return totalBytesWritten
    }

    /**
     * Unlike emitCompleteSegments, this also hands over a partial final segment, but it does not
     * flush the wrapped sink.
     */
    override fun emit(): BufferedSink {
        check(!closed) { "closed" }
        val byteCount = buffer.size
        if (byteCount > 0L) {
            sink.write(buffer, byteCount)
        }
        return this
    }

    override fun emitCompleteSegments(): BufferedSink {
        check(!closed) { "closed" }

        // Only complete segments are written to the target; a partial segment is kept
        // because it may need more bytes from the next write.
        val bytesToWrite = buffer.completeSegmentByteCount()
        // With Okio's 8192-byte segments, 10000 bytes written into an empty buffer send 8192 now
        // and keep 1808.
        if (bytesToWrite > 0L) {
            sink.write(buffer, bytesToWrite)
        }

        return this
    }

    override fun outputStream(): SinkAdapter = SinkAdapter(this, 3)

    override fun write(byteString: ByteString): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(byteString)
        emitCompleteSegments()
        return this
    }

    override fun writeUtf8(string: String): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(string)
        emitCompleteSegments()
        return this
    }

    override fun writeUtf8(beginIndex: Int, endIndex: Int, string: String): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(beginIndex, endIndex, string)
        emitCompleteSegments()
        return this
    }

    @Throws(IOException::class)
    override fun flush() {
        // error throws the same IllegalStateException as check, so flush on a closed sink fails
        // just as the writes do.
        if (closed) error("closed")

        val bytesToWrite = buffer.size
        if (bytesToWrite > 0L) {
            sink.write(buffer, bytesToWrite)
        }
        // The wrapped sink is flushed even when nothing was buffered.
        sink.flush()
    }

    override fun isOpen(): Boolean = !closed

    override fun close() {
        // A second close does nothing.
        if (closed) return

        // Buffered bytes are written first; a failure is held so the wrapped sink still gets
        // closed.
        var thrown: Throwable? = try {
            val bufferSize = buffer.size
            if (bufferSize > 0L) {
                sink.write(buffer, bufferSize)
            }
            null
        } catch (e: Throwable) {
            e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            // Only the first failure is kept, so a write error wins over a close error.
            if (thrown == null) {
                thrown = e
            }
        }

        // Marked closed even when a step failed, so a failed close is not retried.
        closed = true

        if (thrown != null) throw thrown
    }

    override fun timeout(): Timeout {
        return sink.timeout()
    }

    override fun toString(): String = "buffer($sink)"
}
