package unnamed

/**
 * A store of string values by key; subclasses decide where the values live.
 */
abstract class KeyValueStore {
    abstract fun write(key: String, value: String?)

    abstract fun read(key: String): String?

    fun putString(key: String, value: String?) = write(key, value)

    // A missing key reads as "".
    fun getString(key: String): String = read(key) ?: ""

    /**
     * Selectors a subclass does not handle end here, with no result.
     */
    fun dispatchBase(selector: Int, vararg args: Any?): Any? = null
}
