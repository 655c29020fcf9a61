/*
 * Value type for a from-to byte range, printed as "from-to" with an Int.MAX_VALUE end left empty,
 * so BytesRange(100, Int.MAX_VALUE) prints "100-".
 */
package unnamed

class BytesRange(@JvmField val from: Int, @JvmField val to: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so subclasses never equal a BytesRange.
        if (other?.javaClass != this::class.java) return false
        other as BytesRange
        if (from != other.from || to != other.to) return false
        return true
    }

    override fun hashCode(): Int {
        var result = from
        result = 31 * result + to
        return result
    }

    override fun toString(): String {
        return String.format(null, "%s-%s", from.toStringOrEmpty(), to.toStringOrEmpty())
    }

    companion object {

        @JvmField
        val lazyDefault = lazy {
            BytesRange(0, 0)
        }
    }
}

// An open end (Int.MAX_VALUE, to the end of the content) is written as nothing.
private fun Int.toStringOrEmpty(): String = if (this == Int.MAX_VALUE) "" else toString()
