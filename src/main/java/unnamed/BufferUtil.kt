/*
 * Helpers that reach into okio's internal segment list, which is why the visibility checks are
 * suppressed. rangeEquals compares bytes across linked segments, readUtf8Line consumes a line
 * ending in LF or CRLF, and select walks an Options trie over the buffer's circular segment list.
 * select reports which option the buffer starts with. HEX_DIGITS is a lowercase hex lookup table.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import okio.Buffer
import okio.Options
import okio.Segment

@JvmField
val HEX_DIGITS = "0123456789abcdef".toByteArray()

/**
 * Compares bytes[1] up to, but not including, bytes[bytesOffset], so index 0 is skipped; e.g.
 * bytes "abc" with bytesOffset 3 checks 'b' and 'c' against segmentPos and the byte after it. It
 * stops at the first mismatch.
 */
fun rangeEquals(segment: BufferSegment, segmentPos: Int, bytes: ByteArray, bytesOffset: Int): Boolean {
    var resolvedSegment = segment
    var resolvedSegmentPos = segmentPos
    var resolvedBytesOffset = bytesOffset
    var segmentLimit: Int = resolvedSegment.limit
    var segmentData: ByteArray = resolvedSegment.data
    var i = 1

    while (i < resolvedBytesOffset) {
        if (resolvedSegmentPos == segmentLimit) {
            // Moving on when the position reaches the limit lets the range span segments; next!!
            // requires the chain to continue for the whole range.
            resolvedSegment = resolvedSegment.next!!
            segmentLimit = resolvedSegment.limit
            segmentData = resolvedSegment.data
            resolvedSegmentPos = resolvedSegment.pos
        }

        if (segmentData[resolvedSegmentPos] != bytes[i]) return false
        ++resolvedSegmentPos

        ++i
    }

    return true
}

/**
 * newline is the index of the LF. For "ab\r\n", newline is 3 and the preceding byte is CR, so "ab"
 * is read and the CR and LF are skipped. Without a CR, newline bytes are read and only the LF is
 * skipped; newline 0 gives "" and skips one byte.
 */
fun Buffer.readUtf8Line(newline: Long): String {
    return if (newline > 0L && this[newline - 1L.toLong()] == 13.toByte()) {
        val result: String = this.readString(newline - 1L, Charsets.UTF_8)
        this.skip(2L)
        result
    } else {
        val result: String = this.readString(newline, Charsets.UTF_8)
        this.skip(1L)
        result
    }
}

/**
 * Returns the matched option index, or -1 if none matches. With selectTruncated set, it returns -2
 * when the buffer runs out while a longer option could still match. An empty buffer gives -2 or -1
 * for the same reason.
 */
fun Buffer.select(options: Options, selectTruncated: Boolean): Int {
    val head = this.head ?: return if (selectTruncated) -2 else -1
    val trieBytes = options.trie
    var buffer: Segment? = head
    var bufferPos = head.pos
    var bufferLimit = head.limit
    var bufferData = head.data
    var trieBytesOffset = 0
    var result = -1

    navigate@ while (true) {
        val scanOrSelect = trieBytes[trieBytesOffset]
        val possiblePrefixIndex = trieBytes[trieBytesOffset + 1]
        trieBytesOffset += 2
        // A node whose prefix index is not -1 marks an option ending here; it is kept as the
        // fallback if the walk fails later.
        if (possiblePrefixIndex != -1) {
            result = possiblePrefixIndex
        }
        if (buffer == null) {
            break
        }

        var nextStep = 0
        var nextPos = 0
        if (scanOrSelect < 0) {
            // Scan node: the buffer has to match a run of trie bytes one after another
            val scanLimit = scanOrSelect * -1 + trieBytesOffset
            while (true) {
                nextPos = bufferPos + 1
                val bufferByte = bufferData[bufferPos].toInt() and 0xff
                val trieOffset = trieBytesOffset + 1
                if (bufferByte != trieBytes[trieBytesOffset]) {
                    return result
                }

                val isFinalNode = trieOffset == scanLimit
                if (nextPos == bufferLimit) {
                    buffer = buffer!!.next!!
                    nextPos = buffer.pos
                    bufferLimit = buffer.limit
                    bufferData = buffer.data
                    // Wrapping back to head means the buffer is exhausted; an unfinished scan
                    // leaves the loop for the truncated result.
                    if (buffer === head) {
                        if (!isFinalNode) {
                            break@navigate
                        }
                        buffer = null
                    }
                }
                if (isFinalNode) {
                    nextStep = trieBytes[trieOffset]
                    break
                }
                bufferPos = nextPos
                trieBytesOffset = trieOffset
            }
        } else {
            // Select node: the next buffer byte picks one of the listed children
            nextPos = bufferPos + 1
            val bufferByte = bufferData[bufferPos].toInt() and 0xff
            val selectLimit = trieBytesOffset + scanOrSelect
            while (true) {
                if (trieBytesOffset == selectLimit) {
                    return result
                }
                if (bufferByte == trieBytes[trieBytesOffset]) {
                    // Each child's next step sits scanOrSelect entries after its byte in the list.
                    nextStep = trieBytes[trieBytesOffset + scanOrSelect]
                    if (nextPos == bufferLimit) {
                        buffer = buffer!!.next!!
                        nextPos = buffer.pos
                        bufferLimit = buffer.limit
                        bufferData = buffer.data
                        if (buffer === head) {
                            buffer = null
                        }
                    }
                    break
                }
                trieBytesOffset++
            }
        }

        // A non-negative step is a final option index; a negative one is the negated offset of the
        // next trie node.
        if (nextStep >= 0) {
            return nextStep
        }

        trieBytesOffset = -nextStep
        bufferPos = nextPos
    }

    // Reached only when the buffer ran out mid-walk; the best prefix match is returned unless
    // truncation was requested.
    return if (selectTruncated) -2 else result
}
