/*
 * Exposes SharedPreferences through AppPreferences. Reads fall back to a default: the caller's, 0L
 * for longs, or an empty string. removeValue and putValue commit at once, while edit runs the
 * caller's block with the KTX default, which applies instead of committing.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPrefsStore(val sharedPrefs: SharedPreferences) : AppPreferences {

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPrefs.getBoolean(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return sharedPrefs.getInt(key, defaultValue)
    }

    override fun getLongValue(key: String): Long {
        return sharedPrefs.getLong(key, 0L)
    }

    /**
     * A missing key gives the empty string, which UserProfileRepo treats as nothing saved.
     */
    override fun getString(key: String): String {
        return sharedPrefs.getString(key, "")!!
    }

    override fun removeValue(key: String) {
        sharedPrefs.edit(commit = true) {
            remove(key)
        }
    }

    override fun edit(action: SharedPreferences.Editor.() -> Unit) {
        sharedPrefs.edit(action = action)
    }

    override fun putValue(anyValue: Any?, key: String) {
        sharedPrefs.edit(commit = true) {
            // A value of any other type, such as a Double, matches no branch, so nothing is
            // written for the key. A null matches String? and goes to putString.
            when (anyValue) {
                is String? -> putString(key, anyValue)
                is Int -> putInt(key, anyValue)
                is Boolean -> putBoolean(key, anyValue)
                is Float -> putFloat(key, anyValue)
                is Long -> putLong(key, anyValue)
            }
        }
    }

}
