package unnamed

/**
 * Helpers for enums kept as ints, numbered from 1 in declaration order (0 means none).
 */
object CommonHelpers {
    /** The 0-based ordinal of an enum kept as its 1-based number. */
    @JvmStatic
    fun ordinalOf(value: Int): Int = value - 1
}
