/*
 * Key-value store backed by secure storage. Write and read forward selector-tagged calls into
 * dispatch, whose branches test for a key, store a value, hand a key to the storage's own
 * dispatch, or read a string.
 */
package unnamed

import dispatch.KeyProvider

class StoragePreferences(val storage: SecureStorage) : KeyValueStore() {
    override fun write(key: String, value: String?) {
        dispatch(42229, key, value)
    }

    override fun read(key: String): String? {
        return dispatch(6656, key) as String?
    }

    fun dispatch(i: Int, vararg os: Any?): Any? {
        val index = i % (KeyProvider.key() xor 0x8ee9e2e1.toInt())
        when (index) {
            62 -> {
                val key: String = os[0] as String
                // Reports presence as a Boolean: true whenever a string is stored under the key.
                return SecureStorage.readString(storage, key) != null
            }
            109 -> {
                val key: String = os[0] as String
                val value: String = os[1] as String
                storage.storeValue(key, value)
                return null
            }
            65 -> {
                val key: String = os[0] as String
                storage.dispatch(83177, key)
                return null
            }
            176 -> {
                val key: String = os[0] as String
                return SecureStorage.readString(storage, key)
            }
        }
        // Unhandled selectors fall through to the base store.
        return dispatchBase(index, *os)
    }
}
