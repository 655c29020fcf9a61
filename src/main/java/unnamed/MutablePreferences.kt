/*
 * Map-backed preferences whose entries can be changed until a mutation flag is set. Both set() and
 * removal check the flag first. Set values are stored as unmodifiable copies, and equality and
 * hashing come from the map contents.
 */
package unnamed

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class MutablePreferences(private val preferencesMap: MutableMap<TextValue<Any>, Any>, mutated: Boolean) :
    Preferences() {

    constructor(mutated: Boolean) : this(mutableMapOf(), mutated)

    /**
     * Atomic, so a flag set on one thread is seen by set() on another.
     */
    private val mutated: AtomicBoolean = AtomicBoolean(mutated)

    override fun <T> get(key: TextValue<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return preferencesMap[key as TextValue<Any>] as T?
    }

    private fun checkNotMutated() {
        check(!mutated.get()) { "Do mutate preferences once returned to DataStore." }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> set(key: TextValue<T>, value: T?) {
        // Once the flag is true, every write throws IllegalStateException, so nothing changes.
        checkNotMutated()

        // A null value removes the key instead of storing null, so get() then returns null.
        when (value) {
            null -> {
                checkNotMutated()
                preferencesMap.remove(key as TextValue<Any>)
            }
            is Set<*> -> {
                // The copy keeps later changes to the caller's set from showing up in the stored
                // value.
                val newValue = Collections.unmodifiableSet(value.toSet())
                preferencesMap[key as TextValue<Any>] = newValue
            }
            else -> {
                preferencesMap[key as TextValue<Any>] = value
            }
        }
    }

    /**
     * Only another MutablePreferences with an equal map counts as equal, even when the other
     * preferences hold the same entries.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is MutablePreferences -> preferencesMap == other.preferencesMap
            else -> return false
        }
    }

    override fun hashCode(): Int {
        return preferencesMap.hashCode()
    }

    override fun toString(): String {
        return preferencesMap
            .entries
            .joinToString(",\n", "{\n", "\n}") { entry ->
                "${entry.key.name} = ${entry.value}"
            }
    }
}
