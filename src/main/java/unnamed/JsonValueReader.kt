package unnamed

/**
 * Reads JSON values one token at a time. peek() gives the kind of the next token: 1 the start of
 * an array, 7 a number.
 */
interface JsonValueReader {
    fun peek(): Int

    fun beginArray()

    fun endArray()

    fun nextDouble(): Double

    fun hasNext(): Boolean

    fun skipValue()
}
