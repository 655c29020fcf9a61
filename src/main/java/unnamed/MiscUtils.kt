/*
 * Collects static helpers that don't call one another: Base64 decoding and encoding with
 * flag-selected padding, line breaks and web-safe table, and a reader for the EXIF orientation of
 * a TIFF-structured stream. Alongside them are a coroutine resume routine that either dispatches
 * or resumes inline on the thread's event loop, and a converter from a native drawable description
 * to a React Native map. Besides these there are a few shared holder constants and two small
 * wrapping helpers.
 */
package unnamed

import com.facebook.react.bridge.JavaOnlyMap
import java.io.InputStream
import java.nio.charset.Charset
import kotlin.coroutines.Continuation

abstract class MiscUtils {
    companion object {

        @JvmField
        val UNDEFINED = MultiTypeHolder("UNDEFINED",23)

        @JvmField
        val REUSABLE_CLAIMED = MultiTypeHolder("REUSABLE_CLAIMED",23)

        @JvmField
        val PLACEHOLDER = ExecutorHolder(
            2
        )

        @JvmField
        val NONE = MultiTypeHolder("NONE",23)

        @JvmField
        val PENDING = MultiTypeHolder(
            "PENDING",
            23
        )

        /**
         * A null value is replaced by FlowNulls.NULL_MARKER before wrapping, so ValueFlow is built
         * from the marker rather than from null.
         */
        @JvmStatic
        fun wrapNullable(value: Any?): ValueFlow =
             ValueFlow(
                (value ?: FlowNulls.NULL_MARKER)
            )

        @JvmStatic
        fun configureInstallParams(wk: ParamsSchema) {
            // The cast throws ClassCastException for a ParamsSchema that is not a ParamsBuilder;
            // the values written are fixed and don't depend on the argument.
            with(wk as ParamsBuilder){
                putBoolean("raw", true)
                putLong("retrieved_time_millis", 0L)
                putString("device_id", "")
                getBoolean("first_install", false)
            }
        }

        /**
         * Decodes Base64 text with a fast path for clean four-character groups and a per-character
         * state machine for everything else, and throws IllegalArgumentException on any character
         * that is neither a digit, a skipped character nor correctly placed padding. Bit 8 of
         * flags selects the web-safe table.
         */
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun decodeBase64(flags: Int, base64: String): ByteArray {
            val input = base64.toByteArray(Charset.defaultCharset())
            val length = input.size
            // Gives an upper bound on the output, since four characters give at most three bytes,
            // so 8 characters allow 6 bytes; padding and skipped characters leave the result
            // shorter, and the copy at the end trims it.
            val capacity = length * 3 / 4
            var output = ByteArray(capacity)
            val alphabet = if ((flags and 8) == 0) Base64Tables.DECODE else Base64Tables.DECODE_WEB_SAFE
            var pos = 0
            var state = 0
            var value = 0
            var outPos = 0
            while (pos < length) {
                if (state == 0) {
                    // Fast path: whole groups of four characters without padding or skipped characters
                    while (pos + 4 <= length) {
                        // Each lookup yields a 6-bit digit, and four of them make 24 bits, which
                        // are stored below as three bytes, high byte first.
                        value = (alphabet[input[pos].toInt() and 0xff] shl 18) or
                                (alphabet[input[pos + 1].toInt() and 0xff] shl 12) or
                                (alphabet[input[pos + 2].toInt() and 0xff] shl 6) or
                                alphabet[input[pos + 3].toInt() and 0xff]
                        // Skipped and padding characters look up as negative numbers, and a
                        // negative number keeps its sign bit through the shift and OR, so any such
                        // character makes value negative and hands the group to the state machine
                        // below.
                        if (value < 0) {
                            break
                        }
                        output[outPos + 2] = value.toByte()
                        output[outPos + 1] = (value shr 8).toByte()
                        output[outPos] = (value shr 16).toByte()
                        outPos += 3
                        pos += 4
                    }
                    if (pos >= length) {
                        break
                    }
                }
                // -1 marks a skipped character, -2 the padding character
                val digit = alphabet[input[pos++].toInt() and 0xff]
                // state counts the digits of the current group from 0 to 3; 4 means a padding
                // character followed two digits and a second one must come; 5 means padding is
                // complete, after which only skipped characters are allowed.
                when (state) {
                    0 -> if (digit >= 0) {
                        value = digit
                        state++
                    } else if (digit != -1) {
                        throw IllegalArgumentException("bad base-64")
                    }
                    1 -> if (digit >= 0) {
                        value = (value shl 6) or digit
                        state++
                    } else if (digit != -1) {
                        throw IllegalArgumentException("bad base-64")
                    }
                    2 -> if (digit >= 0) {
                        value = (value shl 6) or digit
                        state++
                    } else if (digit == -2) {
                        // Two digits hold 12 bits, of which the top 8 form the single byte and the
                        // low 4 are dropped.
                        output[outPos++] = (value shr 4).toByte()
                        state = 4
                    } else if (digit != -1) {
                        throw IllegalArgumentException("bad base-64")
                    }
                    3 -> if (digit >= 0) {
                        value = (value shl 6) or digit
                        output[outPos + 2] = value.toByte()
                        output[outPos + 1] = (value shr 8).toByte()
                        output[outPos] = (value shr 16).toByte()
                        outPos += 3
                        state = 0
                    } else if (digit == -2) {
                        // Three digits hold 18 bits, of which the top 16 form two bytes; for
                        // digits 19, 22 and 4 the value is 79236, giving bytes 77 and 97.
                        output[outPos + 1] = (value shr 2).toByte()
                        output[outPos] = (value shr 10).toByte()
                        outPos += 2
                        state = 5
                    } else if (digit != -1) {
                        throw IllegalArgumentException("bad base-64")
                    }
                    4 -> if (digit == -2) {
                        state++
                    } else if (digit != -1) {
                        throw IllegalArgumentException("bad base-64")
                    }
                    5 -> if (digit != -1) {
                        throw IllegalArgumentException("bad base-64")
                    }
                }
            }
            // Input may end without padding: two leftover digits give one byte and three give two,
            // as in the padded cases, while a single digit, or one padding character where two are
            // needed, is rejected.
            when (state) {
                1, 4 -> throw IllegalArgumentException("bad base-64")
                2 -> output[outPos++] = (value shr 4).toByte()
                3 -> {
                    output[outPos++] = (value shr 10).toByte()
                    output[outPos++] = (value shr 2).toByte()
                }
            }
            // Trims the buffer when padding or skipped characters left it short of the estimate.
            if (outPos != capacity) {
                output = output.copyOf(outPos)
            }
            return output
        }

        /**
         * Encodes bytes into an output array sized exactly beforehand and filled by index. Flag
         * bit 1 turns padding off, bit 2 turns line breaks off, and bit 8 selects the web-safe
         * table.
         */
        @JvmStatic
        fun encodeBase64(flags: Int, input: ByteArray): ByteArray {
            val length = input.size
            var pos = 0
            val doPadding = (flags and 1) == 0
            val doNewline = (flags and 2) == 0
            val alphabet = if ((flags and 8) == 0) Base64Tables.ENCODE else Base64Tables.ENCODE_WEB_SAFE
            // Groups of three bytes left before the next line break
            var lineGroups = if (doNewline) 19 else -1
            // Each whole group of three bytes gives four characters; a tail adds 4 when padded, or
            // 2 or 3 for one or two leftover bytes when not.
            var outLen = length / 3 * 4
            if (doPadding) {
                if (length % 3 > 0) {
                    outLen += 4
                }
            } else {
                when (length % 3) {
                    1 -> outLen += 2
                    2 -> outLen += 3
                }
            }
            // Adds one newline per started 57 bytes of input, which is one line of 19 groups; for
            // 10 bytes padded with line breaks, three groups give 12 characters, the tail 4 and
            // the newline 1, so 17 in all.
            val output = ByteArray(if (doNewline && length > 0) outLen + ((length - 1) / 57 + 1) else outLen)
            var outPos = 0
            while (pos + 3 <= length) {
                val group = ((input[pos].toInt() and 0xff) shl 16) or
                        ((input[pos + 1].toInt() and 0xff) shl 8) or
                        (input[pos + 2].toInt() and 0xff)
                output[outPos] = alphabet[(group shr 18) and 0x3f]
                output[outPos + 1] = alphabet[(group shr 12) and 0x3f]
                output[outPos + 2] = alphabet[(group shr 6) and 0x3f]
                output[outPos + 3] = alphabet[group and 0x3f]
                outPos += 4
                // After 19 groups, that is 76 characters, a newline ends the line and the count
                // restarts.
                if (--lineGroups == 0) {
                    output[outPos++] = '\n'.code.toByte()
                    lineGroups = 19
                }
                pos += 3
            }
            if (pos == length - 1) {
                // A single leftover byte is shifted left 4 so that its 8 bits plus 4 zero bits
                // fill two 6-bit digits.
                val group = (input[pos].toInt() and 0xff) shl 4
                output[outPos] = alphabet[(group shr 6) and 0x3f]
                output[outPos + 1] = alphabet[group and 0x3f]
                var next = outPos + 2
                if (doPadding) {
                    output[next] = '='.code.toByte()
                    output[outPos + 3] = '='.code.toByte()
                    next = outPos + 4
                }
                if (doNewline) {
                    output[next] = '\n'.code.toByte()
                }
            } else if (pos == length - 2) {
                // Two leftover bytes are shifted into 18 bits, which give three digits.
                val group = ((input[pos].toInt() and 0xff) shl 10) or
                        ((input[pos + 1].toInt() and 0xff) shl 2)
                output[outPos] = alphabet[(group shr 12) and 0x3f]
                output[outPos + 1] = alphabet[(group shr 6) and 0x3f]
                output[outPos + 2] = alphabet[group and 0x3f]
                var next = outPos + 3
                if (doPadding) {
                    output[next] = '='.code.toByte()
                    next = outPos + 4
                }
                if (doNewline) {
                    output[next] = '\n'.code.toByte()
                }
            } else if (doNewline && outPos > 0 && lineGroups != 19) {
                output[outPos] = '\n'.code.toByte()
            }
            return output
        }

        /**
         * Returns the encoded bytes as an ASCII string.
         */
        @JvmStatic
        fun encodeBase64String(flags: Int, input: ByteArray): String = String(
            encodeBase64(flags, input), Charsets.US_ASCII
        )

        /**
         * Returns the orientation value from the first image directory of a TIFF-structured stream
         * of length bytes, or 0 when the header, the offset or the entry doesn't fit. Reads are
         * sequential and skip only moves forward, so the stream must start at the header.
         */
        @JvmStatic
        fun readExifOrientation(length: Int, inputStream: InputStream): Int {
            var orientation = 0
            var remaining: Int
            var isLittleEndian: Boolean
            var headerOffset: Int
            if (length > 8) {
                val magicNumber = StreamReader.readInt(inputStream, 4, false)
                // The first four bytes, read big-endian, must equal one of two header values, and
                // the first value selects little-endian order for all later reads.
                if (magicNumber == 1229531648 || magicNumber == 1296891946) {
                    isLittleEndian = magicNumber == 1229531648
                    headerOffset = StreamReader.readInt(inputStream, 4, isLittleEndian)
                    remaining = length - 8
                    // The directory offset counts from the start of the header, so it must be at
                    // least 8 to lie past the header and must fall within the stream.
                    if (headerOffset < 8 || headerOffset - 8 > remaining) {
                        ClassLogger.warn(MiscUtils::class.java, "Invalid offset")
                        remaining = 0
                    }
                } else {
                    ClassLogger.warn(MiscUtils::class.java, "Invalid TIFF header")
                    remaining = 0
                    isLittleEndian = false
                    headerOffset = 0
                }
            } else {
                remaining = 0
                isLittleEndian = false
                headerOffset = 0
            }
            val skipCount = headerOffset - 8
            if (remaining != 0 && skipCount <= remaining) {
                inputStream.skip(skipCount.toLong())
                var bytesLeft = remaining - skipCount
                var entryBytesLeft = 0
                // Needs 14 bytes, covering the 2-byte entry count plus one 12-byte entry; with
                // offset 8 and length 30, 22 bytes are left, so the count is read and 20 remain
                // for entries.
                if (bytesLeft >= 14) {
                    var entryCount = StreamReader.readInt(inputStream, 2, isLittleEndian)
                    bytesLeft -= 2
                    // Each entry is 12 bytes: the 2-byte tag is read and the other 10 are skipped,
                    // except at the orientation tag, where the loop stops with the stream just
                    // after the tag.
                    while (entryCount-- > 0 && bytesLeft >= 12) {
                        val tag = StreamReader.readInt(inputStream, 2, isLittleEndian)
                        // 274 is the EXIF orientation tag
                        if (tag == 274) {
                            entryBytesLeft = bytesLeft - 2
                            break
                        }
                        inputStream.skip(10L)
                        bytesLeft -= 12
                    }
                }
                // The rest of the entry must declare type 3 and count 1 before its 2-byte value is
                // taken; short-circuiting means the count and the value are read only when the
                // earlier checks pass.
                if (entryBytesLeft >= 10 &&
                    StreamReader.readInt(inputStream, 2, isLittleEndian) == 3 &&
                    StreamReader.readInt(inputStream, 4, isLittleEndian) == 1
                ) {
                    orientation = StreamReader.readInt(inputStream, 2, isLittleEndian)
                }
            }
            return orientation
        }

        /**
         * Resumes a continuation with a result: a plain continuation is resumed directly, while a
         * DispatchingContinuation is either handed to its dispatcher or resumed on the current
         * thread through its event loop.
         */
        @JvmStatic
        fun resumeCancellable(
            continuation: Continuation<Any?>,
            value: Result<Any?>,
            onCancellation: ((cause: Throwable) -> Unit)?
        ) {
            if (continuation is DispatchingContinuation) {
                val exception = value.exceptionOrNull()
                // The state is the plain value, the value paired with onCancellation, or a
                // FailedCompletion for an exception.
                val state: Any? = if (exception == null) {
                    if (onCancellation != null) {
                        CancellableCompletion(value.getOrNull(), onCancellation)
                    } else {
                        value.getOrNull()
                    }
                } else {
                    FailedCompletion(exception, false)
                }

                val dispatcher = continuation.dispatcher
                val delegate = continuation.delegate

                // When the dispatcher reports that dispatch is needed, the state and resume mode 1
                // are stored on the continuation before the dispatcher is given it.
                if (dispatcher.needsDispatch(delegate.context)) {
                    continuation.pendingState = state
                    continuation.resumeMode = 1
                    val context = delegate.context
                    continuation.dispatcher.dispatch(context, continuation)
                } else {
                    val eventLoop = EventLoops.current()

                    // If an unconfined loop is already active on this thread, the continuation is
                    // queued on it instead of being resumed inline.
                    if (eventLoop.isUnconfinedLoopActive()) {
                        continuation.pendingState = state
                        continuation.resumeMode = 1
                        eventLoop.dispatchUnconfined(continuation)
                    } else {
                        // The use count is raised before the inline resume and lowered in the
                        // finally, so it is balanced even when resumption throws.
                        eventLoop.incrementUseCount(true)
                        try {
                            // A job that is no longer active makes the continuation pass its state
                            // to cancelResult and then resume with the job's cancellation
                            // exception instead of the value.
                            val job = delegate.context[JobKey.INSTANCE] as CoroutineJob?
                            if (job != null && !job.isActive()) {
                                val cause = job.getCancellationException()
                                continuation.cancelResult(state, cause)
                                continuation.resumeWith(Result.failure(cause))
                            } else {
                                val threadState = continuation.threadContextState
                                val context = delegate.context
                                // Installs the continuation's thread context for the delegate's
                                // run; it is restored afterwards unless an undispatched
                                // completion's clearThreadContext returns false.
                                val oldValue = ThreadContexts.update(context, threadState)
                                val undispatched = if (oldValue !== ThreadContexts.NO_ELEMENTS) {
                                    UndispatchedCompletions.update(delegate, context, oldValue)
                                } else {
                                    null
                                }
                                try {
                                    delegate.resumeWith(value)
                                } finally {
                                    if (undispatched == null || undispatched.clearThreadContext()) {
                                        ThreadContexts.restore(context, oldValue)
                                    }
                                }
                            }
                            // Runs any tasks queued on the unconfined loop during the resume
                            // before leaving.
                            while (eventLoop.processUnconfinedEvent()) {
                            }
                        } catch (exception: Throwable) {
                            // Any throwable from the inline path goes to handleFatal instead of
                            // propagating.
                            continuation.handleFatal(exception, null)
                        } finally {
                            eventLoop.decrementUseCount(true)
                        }
                    }
                }
            } else {
                continuation.resumeWith(value)
            }
        }

        /**
         * Returns null for an empty reader; otherwise the integer at index 0 picks the drawable
         * kind, and an unknown kind throws. For example, entries 1, absent, true and 20.0 produce
         * type RippleAndroid, borderless true and rippleRadius 20.0, with no color key.
         */
        @JvmStatic
        fun nativeDrawableToMap(reader: ReadableArrayReader): JavaOnlyMap? =
            if ((reader.getCount() == 0)) null else {
                JavaOnlyMap().also {
                    when (val type = reader.getInt(0)) {
                        0 -> {
                            it.putString("type", "ThemeAttrAndroid")
                            val attribute = reader.getString(1)
                            it.putString("attribute", attribute)
                        }
                        1 -> {
                            it.putString("type", "RippleAndroid")
                            if (reader.contains(2)) {
                                val color = reader.getInt(2)
                                it.putInt("color", color)
                            }
                            val borderless = reader.getBoolean(3)
                            it.putBoolean("borderless", borderless)
                            if (reader.contains(4)) {
                                val rippleRadius = reader.getDouble(4)
                                it.putDouble("rippleRadius", rippleRadius)
                            }
                        }
                        else -> {
                            throw IllegalArgumentException(("Unknown native drawable: " + type))
                        }
                    }
                }
            }
    }
}
