package unnamed

/**
 * Values of one Tealium lifecycle, kept for the life of the process under the given name.
 */
class LifecycleStore(val name: String, val mode: Int) {
    private val values = HashMap<String, Any?>()

    @Synchronized
    fun get(key: String): Any? = values[key]

    @Synchronized
    fun put(key: String, value: Any?) {
        values[key] = value
    }
}
