/*
 * Holds a map from property keys to values as a coroutine context element and exposes its
 * operations through one integer-coded dispatch entry. Bulk writes and multi-key lookups run as
 * suspend functions that hold the shared mutex around every access to the map. Single-key reads
 * and writes are passed to the separate SynchronizedCache instead.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import ua.KeyProvider

class KeyedStore : AbstractCoroutineContextElement(Key) {
    val itemsByKey = mutableMapOf<PropKey<*>, Any>()

    val dispatcher = MutexFactory.create()
    val lock: SynchronizedCache = SynchronizedCache()

    // The operation is selected by the code reduced modulo a runtime-provided value.
    @Suppress("UNCHECKED_CAST")
    fun dispatch(code: Int, vararg args: Any?): Any? {
        // Codes 3 and 4 start their suspend body with the caller's continuation and return either
        // the result or the suspension marker if the body suspended.
        return when (code % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())) {
            3 -> {
                val pairs = args[0] as List<*>
                val continuation = args[1] as Continuation<Unit>
                suspend { putAll(pairs) }.startCoroutineUninterceptedOrReturn(continuation)
            }
            4 -> {
                val keys = args[0] as Collection<*>
                val continuation = args[1] as Continuation<List<Any>>
                suspend { valuesFor(keys) }.startCoroutineUninterceptedOrReturn(continuation)
            }
            5 -> lock.dispatch(30241, args[0] as PropKey<*>)
            6 -> {
                lock.dispatch(46442, args[0] as PropKey<*>, args[1])
                null
            }
            else -> null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun putAll(pairs: List<*>) {
        dispatcher.lock()
        try {
            // If a key repeats in pairs, the later pair's value replaces the earlier one.
            itemsByKey.putAll(pairs as List<Pair<PropKey<*>, Any>>)
        } finally {
            dispatcher.unlock(null)
        }
    }

    private suspend fun valuesFor(keys: Collection<*>): List<Any> {
        dispatcher.lock()
        try {
            // Values come back in the map's insertion order, not in the order of keys. Keys with
            // no entry are skipped, so the result can be shorter than keys; for example, two keys
            // of which only one is stored yield a one-element list.
            return itemsByKey.asSequence()
                .filter { keys.contains(it.key) }
                .map { it.value }
                .toList()
        } finally {
            dispatcher.unlock(null)
        }
    }

    companion object Key : CoroutineContext.Key<KeyedStore>
}
