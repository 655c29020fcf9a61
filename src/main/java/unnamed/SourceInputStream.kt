/*
 * Presents one of three byte sources as a java.io.InputStream; kind decides how every method casts
 * and uses target. Kind 0 reads from a ByteBuffer and moves its position forward. Kind 1 reads
 * from a wd0 after checking its b_2. Any other kind reads from a q26: it throws once c is set, and
 * when b_2.b_2 is zero it first calls a.read with 8192. Bytes come back as 0 to 255, so -1 can
 * only mean end of stream.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

class SourceInputStream : InputStream {
    // 0 reads a ByteBuffer, 1 an in-memory buffer, anything else a buffered source
    @JvmField
    val kind: Int
    @JvmField
    val target: Any

    /**
     * The kind given here decides how target is cast later. Reads treat any kind other than 0 or 1
     * like 2, but close and toString treat only 2 that way.
     */
    constructor(source: oe0, kind: Int) : super() {
        this.kind = kind
        this.target = source
    }

    /**
     * A ByteBuffer is always kind 0. Reading moves its position, so the caller's buffer is
     * consumed.
     */
    constructor(buffer: ByteBuffer) : super() {
        this.kind = 0
        this.target = buffer
    }

    @Throws(IOException::class)
    override fun read(): Int {
        when (kind) {
            0 -> {
                val buffer = target as ByteBuffer
                // Masking with 0xff turns a byte of -1 into 255, which keeps -1 free for end of
                // stream.
                return if (buffer.hasRemaining()) buffer.get().toInt() and 0xff else -1
            }
            1 -> {
                val buffer = target as wd0
                return if (buffer.b_2 > 0L) buffer.readByte().toInt() and 0xff else -1
            }
            else -> {
                val source = target as q26
                if (source.c) throw IOException("closed")
                // When b_2.b_2 is 0, a.read is called once with 8192; if that returns -1 this read
                // returns -1, and otherwise one byte is taken.
                return if (source.b_2.b_2 == 0L &&
                    source.a.read(source.b_2, 8192L) == -1L
                ) -1 else source.b_2.readByte().toInt() and 0xff
            }
        }
    }

    override fun read(data: ByteArray, offset: Int, byteCount: Int): Int {
        when (kind) {
            0 -> {
                val buffer = target as ByteBuffer
                if (!buffer.hasRemaining()) return -1
                // Copies at most what remains: asking for 100 bytes with 30 left copies and
                // returns 30.
                val count = minOf(byteCount, buffer.remaining())
                buffer.get(data, offset, count)
                return count
            }
            1 -> return (target as wd0).read(data, offset, byteCount)
            else -> {
                val source = target as q26
                if (source.c) throw IOException("closed")
                yv0.c(data.size.toLong(), offset.toLong(), byteCount.toLong())

                return if (source.b_2.b_2 == 0L &&
                    source.a.read(source.b_2, 8192L) == -1L
                ) -1 else source.b_2.read(data, offset, byteCount)
            }
        }
    }

    @Throws(IOException::class)
    override fun available(): Int {
        return when (kind) {
            0 -> (target as ByteBuffer).remaining()
            // The counts are Long, so they are capped at Int.MAX_VALUE; a count of 3,000,000,000
            // reports 2147483647.
            1 -> minOf((target as wd0).b_2, Integer.MAX_VALUE.toLong()).toInt()
            else -> {
                val source = target as q26
                if (source.c) throw IOException("closed")
                minOf(source.b_2.b_2, Integer.MAX_VALUE.toLong()).toInt()
            }
        }
    }

    /**
     * Kind 1 releases nothing. Kind 2 closes its target. Every other kind falls back to
     * InputStream.close, which does nothing.
     */
    override fun close() {
        when (kind) {
            1 -> {}
            2 -> (target as q26).close()
            else -> super.close()
        }
    }

    /**
     * Kinds 1 and 2 print their target followed by ".inputStream()"; other kinds use the default
     * text.
     */
    override fun toString(): String = when (kind) {
        1 -> "${target as wd0}.inputStream()"
        2 -> "${target as q26}.inputStream()"
        else -> super.toString()
    }
}
