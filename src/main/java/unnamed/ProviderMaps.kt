package unnamed

import java.util.LinkedHashMap
import javax.inject.Provider

/**
 * Collects class-keyed providers in insertion order.
 */
class ProviderMapBuilder(size: Int) {
    @JvmField
    val map: MutableMap<Any, Provider<*>> = LinkedHashMap(capacity(size))

    fun put(key: Any, provider: Provider<*>): ProviderMapBuilder {
        map[key] = provider
        return this
    }
}

/**
 * A provider of a fixed map of providers.
 */
class ProviderMap(private val contributingMap: LinkedHashMap<Any, Provider<*>>) : Provider<Map<Any, Provider<*>>> {
    override fun get(): Map<Any, Provider<*>> = contributingMap
}

/**
 * Collects entries for an [ImmutableMapping].
 */
class ImmutableMapBuilder(size: Int) {
    private val contributions: LinkedHashMap<Any, Any?> = LinkedHashMap(capacity(size))

    fun put(key: Any, value: Any?): ImmutableMapBuilder {
        contributions[key] = value
        return this
    }

    fun build(): ImmutableMapping =
        if (contributions.isEmpty()) ImmutableMapping.EMPTY else ImmutableMapping(java.util.Collections.unmodifiableMap(contributions))
}

/**
 * A map that cannot be changed.
 */
class ImmutableMapping(private val entriesMap: Map<Any, Any?>) : Map<Any, Any?> by entriesMap {
    companion object {
        @JvmField
        val EMPTY = ImmutableMapping(emptyMap())
    }
}

private fun capacity(expectedSize: Int): Int =
    if (expectedSize < 3) expectedSize + 1 else if (expectedSize < (1 shl 30)) (expectedSize / 0.75f + 1.0f).toInt() else Int.MAX_VALUE
