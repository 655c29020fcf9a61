package unnamed

/**
 * Keeps only the pairs whose key is one of [keys].
 */
class KeyFilter(private val keys: Set<*>, private val kind: Int) : (Pair<Any?, Any?>) -> Boolean {
    override fun invoke(pair: Pair<Any?, Any?>): Boolean = keys.contains(pair.first)
}
