/*
 * Presents a file stream, NIO byte buffer, Okio buffer, buffered sink or Signature as one
 * OutputStream, choosing the target's operation by kind on every call. Buffered sinks reject
 * writes once closed and call emitCompleteSegments after each write. Signature errors surface as
 * IOException carrying the same message.
 */
package unnamed

import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.security.Signature
import java.security.SignatureException
import okio.Buffer
import okio.BufferedSink

/**
 * kind fixes the type target must have: 0 FileOutputStream, 1 ByteBuffer, 2 Buffer, 3
 * RealBufferedSink, otherwise Signature. A mismatched pair throws ClassCastException on first use.
 */
class OutputStreamAdapter(
    val target: Any,
    val kind: Int
) : OutputStream() {
    /**
     * A file stream always gets kind 0.
     */
    constructor(fileOutputStream: FileOutputStream) : this(fileOutputStream, 0)
    /**
     * A BufferedSink may be passed with any kind; the kind alone still decides the cast made on
     * use.
     */
    constructor(sink: BufferedSink, kind: Int) : this(sink as Any, kind)

    @Throws(IOException::class)
    override fun write(value: Int) {
        // Only the low eight bits of value are written in every branch, e.g. 0x1FF writes 0xFF.
        when (kind) {
            0 -> {
                (target as FileOutputStream).write(value)
            }

            // put throws BufferOverflowException when no space remains, and it is not turned into
            // an IOException.
            1 -> {
                (target as ByteBuffer).put(value.toByte())
            }

            2 -> {
                (target as Buffer).writeByte(value)
            }

            3 -> {
                val realBufferedSink = target as RealBufferedSink
                // A closed sink rejects the write before its buffer is touched.
                if (realBufferedSink.closed) {
                    throw IOException("closed")
                }
                realBufferedSink.buffer.writeByte(value.toByte().toInt())
                (target as RealBufferedSink).emitCompleteSegments()
            }

            else -> {
                try {
                    (target as Signature).update(value.toByte())
                    return
                } catch (signatureException: SignatureException) {
                    throw IOException(signatureException.message)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun write(bytes: ByteArray) {
        // Only kinds 0 and 4 write the array directly; the rest use OutputStream's default, which
        // calls write(bytes, 0, bytes.size) and so reaches the branch for their kind below.
        when (kind) {
            0 -> {
                (target as FileOutputStream).write(bytes)
            }

            4 -> {
                try {
                    (target as Signature).update(bytes)
                } catch (e: SignatureException) {
                    throw IOException(e.message)
                }
            }

            else -> {
                super.write(bytes)
            }
        }
    }

    @Throws(IOException::class)
    override fun write(bytes: ByteArray, offset: Int, length: Int) {
        when (kind) {
            0 -> {
                (target as FileOutputStream).write(bytes, offset, length)
            }

            // put throws BufferOverflowException if fewer than length bytes remain, and then
            // writes nothing.
            1 -> {
                (target as ByteBuffer).put(bytes, offset, length)
            }

            // Buffer.write takes the array, then offset and length.
            2 -> {
                (target as Buffer).write(bytes, offset, length)
            }

            3 -> {
                val realBufferedSink = target as RealBufferedSink
                if (realBufferedSink.closed) {
                    throw IOException("closed")
                }
                realBufferedSink.buffer.write(bytes, offset, length)
                (target as RealBufferedSink).emitCompleteSegments()
            }

            else -> {
                try {
                    (target as Signature).update(bytes, offset, length)
                } catch (signatureException: SignatureException) {
                    throw IOException(signatureException.message)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun close() {
        // File streams and Okio buffers are left open here; only a buffered sink is closed, and
        // other kinds get OutputStream's close, which does nothing.
        when (kind) {
            0 -> {
            }

            2 -> {
            }

            3 -> {
                (target as RealBufferedSink).close()
            }

            else -> {
                super.close()
            }
        }
    }

    override fun flush() {
        // Okio buffers need no flush, a closed sink is skipped rather than flushed, and other
        // kinds get OutputStream's flush, which does nothing.
        when (kind) {
            0 -> {
                (target as FileOutputStream).flush()
            }

            2 -> {
            }

            3 -> {
                val realBufferedSink = target as RealBufferedSink
                if (!realBufferedSink.closed) {
                    realBufferedSink.flush()
                }
            }

            else -> {
                super.flush()
            }
        }
    }

    /**
     * Buffer and sink targets report their own text with .outputStream() appended; other kinds
     * fall back to Object's default string.
     */
    override fun toString(): String {
        when (kind) {
            2 -> {
                return (target as Buffer).toString() + ".outputStream()"
            }

            3 -> {
                return (target as RealBufferedSink).toString() + ".outputStream()"
            }

            else -> {
                return super.toString()
            }
        }
    }
}
