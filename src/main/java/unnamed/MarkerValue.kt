package unnamed

/**
 * The closed state a [ValueWrapper] can hold in place of a value: the channel was closed, with
 * the cause if it failed. It prints bare, as "Closed(cause)".
 */
class MarkerValue(@JvmField val cause: Throwable?) {
    override fun toString(): String = "Closed($cause)"
}
