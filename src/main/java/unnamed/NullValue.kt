package unnamed

/**
 * Sent through a channel in place of a null element, which the channel cannot tell apart from
 * "no element".
 */
@JvmField
val NULL_VALUE: Any = Any()
