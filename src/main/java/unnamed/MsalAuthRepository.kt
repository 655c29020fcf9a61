package unnamed

import android.content.Context

/**
 * Keeps the id of the MSAL account the user signed in with, in the app's preferences (where the
 * sign-in screen saves it).
 */
class MsalAuthRepository(context: Context) {
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    val storage: KeyValueStore = object : KeyValueStore() {
        override fun write(key: String, value: String?) {
            preferences.edit().putString(key, value).apply()
        }

        override fun read(key: String): String? = preferences.getString(key, null)
    }

    // The same storage, under the name some callers use.
    val store: KeyValueStore
        get() = storage

    fun saveAccountId(id: String) {
        storage.putString("msal_user_account_id", id)
    }
}
