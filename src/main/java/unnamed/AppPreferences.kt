package unnamed

import android.content.SharedPreferences

/**
 * The app's key-value preferences (SharedPrefsStore). Values are written with putValue, value
 * first, and read back with the getter of their type.
 */
interface AppPreferences {
    fun getBoolean(key: String, defValue: Boolean): Boolean

    fun getInt(key: String, defaultValue: Int): Int

    // A missing key reads as "".
    fun getString(key: String): String

    // A missing key reads as 0.
    fun getLongValue(key: String): Long

    fun getStringValue(key: String): String = getString(key)

    fun removeValue(key: String)

    fun putValue(value: Any?, key: String)

    // Several writes in one edit of the underlying preferences.
    fun edit(action: SharedPreferences.Editor.() -> Unit)
}
