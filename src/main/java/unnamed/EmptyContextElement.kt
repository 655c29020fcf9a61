package unnamed

/**
 * Holds no entries: every key lookup returns null.
 */
object EmptyContextElement : AbstractContextElement() {

    override fun get(key: ContextKey<*>): Value? = null
}
