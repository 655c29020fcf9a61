package unnamed

// Checks on an optional version code, as the screens compare it with a required one.

val Long?.isNotNull: Boolean
    get() = this != null

/**
 * Whether this version code is at least [other]; an unknown one is not.
 */
fun Long?.isGE(other: Long): Boolean = this != null && this >= other
