/*
 * Maps cache keys to values, and accessEntry locks the map around each read and each write.
 */
package unnamed

import ua.KeyProvider
import com.facebook.cache.common.CacheKey

class SynchronizedCache {
    val cache = LinkedHashMap<Any, Any?>()

    // The branch is selected by selector modulo a key supplied at runtime: 1 reads an entry, 2 stores one.
    fun accessEntry(selector: Int, vararg args: Any?): Any?  {
        var result: Any? = null
        when (selector % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())) {
            1 -> {
                val key = args[0] as CacheKey
                synchronized(cache) {
                    val value = cache[key]
                    // A stored null looks the same as a missing key, since both return null.
                    if (value != null) {
                        result = value
                    }
                }
            }
            2 -> {
                val key = args[0] as CacheKey
                val value = args[1]
                synchronized(cache) {
                    // Storing returns null, and replacing an existing key keeps that key's
                    // original insertion position in the LinkedHashMap.
                    cache[key] = value
                }
            }
            else -> return null
        }
        return result
    }
}
