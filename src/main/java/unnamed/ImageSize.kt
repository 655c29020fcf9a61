/*
 * Immutable pair of a positive width and height with value equality and a "WxH" text form.
 */
package unnamed

class ImageSize(
        val width: Int,
        val height: Int
) {
    /**
     * A zero or negative side throws IllegalStateException.
     */
    init {
        check(width > 0)
        check(height > 0)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other is ImageSize -> width == other.width && height == other.height
            else -> false
        }
    }

    override fun hashCode(): Int {
        // For example, 2x3 hashes to (2 + 31) * 31 + 3 = 1026.
        return (width + 31) * 31 + height
    }

    override fun toString(): String = String.format(null, "%dx%d", width, height)
}
