/*
 * Keeps encrypted values in one SharedPreferences file per ColorBoxColor, encrypted with that
 * color's key alias, beside a plain preferences file for unencrypted values. A write encrypts the
 * value, encodes the result as text and stores it under a transformed key, and a read reverses
 * those steps. The active-user pair splits a value between the plain prefs and a checksum in the
 * black store, so a read can detect a changed value. Clearing works across the stores, the keys
 * and the plain prefs.
 */
package unnamed

import android.content.SharedPreferences
import kotlin.text.Charsets

class SecureStorage(
    val crypto: AccountSource,
    val sharedPrefs: SharedPreferences,
    secureStores: ArrayList<SharedPreferences>,
) {

    val secureStores: List<SharedPreferences> = secureStores

    @Throws(Exception::class) fun write(
        colorBox: ColorBoxColor,
        key: String,
        value: String,
    ) {
        // Encrypts the UTF-8 bytes of value under the color's alias. apply() updates memory at
        // once and writes to disk in the background.
        val encrypted = crypto.encrypt(colorBox.keyAlias(), value.encodeToByteArray())
        getPrefsFor(colorBox).edit().putString(key.toStorageKey(), encrypted.encodeBytes()).apply()
    }

    @Throws(Exception::class) fun read(colorBox: ColorBoxColor, key: String, default: ByteArray? = null): ByteArray? {
        val stored = getPrefsFor(colorBox).getString(key.toStorageKey(), null)
        // Returns default both when the key is absent and when decryption gives null.
        return if (stored != null) crypto.decrypt(colorBox.keyAlias(), stored.decodeBytes()) ?: default else default
    }

    @Throws(Exception::class) fun readString(
        colorBox: ColorBoxColor,
        key: String,
        default: String? = null,
    ): String? = getPrefsFor(colorBox).getString(key.toStorageKey(), null)?.let {
        crypto.decrypt(colorBox.keyAlias(), it.decodeBytes()).decodeToString()
    } ?: default

    @Throws(Exception::class) fun writeB64(
        colorBox: ColorBoxColor,
        key: String,
        value: ByteArray,
    ) {
        val encrypted = crypto.encrypt(colorBox.keyAlias(), value)
        getPrefsFor(colorBox).edit().putString(key.toStorageKey(), encrypted.encodeBytes()).apply()
    }

    @Throws(Exception::class) fun sharedPref(
        key: String,
        default: String? = null,
    ): String? = sharedPrefs.getString(key, default)

    @Throws(Exception::class) fun write(
        key: String,
        value: String,
    ) {
        sharedPrefs.edit().putString(key, value).apply()
    }

    /**
     * Indexes by enum ordinal, so secureStores must hold one store per color in declaration order,
     * and a shorter list throws IndexOutOfBoundsException.
     */
    fun getPrefsFor(colorBox: ColorBoxColor): SharedPreferences = secureStores[colorBox.ordinal]

    fun clear(colorBox: ColorBoxColor) {
        getPrefsFor(colorBox).edit().clear().apply()
    }

    fun clearAll() {
        secureStores.forEach { it.edit().clear().apply() }

        ColorBoxColor.values().forEach {
            // Each alias is deleted separately, so a failure is logged and the remaining aliases
            // are still tried.
            runCatching {
                crypto.deleteKey(it.keyAlias())
            }.onFailure {
                Log2.logger.e("Failed to clean up key for $it")
            }
        }

        sharedPrefs.edit().clear().apply()
    }

    fun clearAllUsers() {
        ColorBoxColor.values().forEach {
            // Resets the keys only, and the stored entries stay in the preferences files.
            crypto.resetKey(it.keyAlias())
        }
    }

    // Stores the encoded value in plain prefs and its checksum in the encrypted black box.
    fun setActiveUser(key: String, value: String) {
        val encoded = value.encodeString()
        val checksum = encoded.checksum()

        write(ColorBoxColor.COLORBOX_BLACK, hash(key), checksum)
        write(hashed(key), encoded)
    }

    // Returns the stored value only if it still matches its encrypted checksum.
    fun getActiveUser(key: String): String? {
        // For example, after setActiveUser("u", v) this reads the checksum stored under hash("u")
        // and recomputes one from the plain entry; any change to that entry makes them differ and
        // gives null.
        val active = readString(ColorBoxColor.COLORBOX_BLACK, hash(key))
        val hashString = sharedPref(hashed(key))

        if (active != null &&
            hashString != null &&
            active == hashString.checksum()
        ) {
            return String(hashString.decodeBytes(), Charsets.UTF_8)
        }

        return null
    }

    fun hasUser(colorBox: ColorBoxColor, key: String): Boolean =
        getPrefsFor(colorBox).contains(key.toStorageKey())

    private fun hash(key: String): String = ("68d8cd61-9609-4ec6-b8f7-9cfded8b47df" + key).checksum()

    private fun hashed(key: String): String = "fa3ec31b-1426-4a83-b452-60df3ccb83cd$key".toStorageKey()

    fun remove(colorBox: ColorBoxColor, key: String) {
        getPrefsFor(colorBox).edit().remove(key.toStorageKey()).apply()
    }

    fun remove(key: String) {
        sharedPrefs.edit().remove(key).apply()
    }
}
