package unnamed

/**
 * Wraps a single AppPreferences instance, exposed as sharedPrefs.
 */
class SharedPrefsHolder(
    val sharedPrefs: AppPreferences
) {
    // Keeps the id of the MSAL account the user signed in with.
    fun saveAccountId(id: String) = sharedPrefs.putValue(id, "msal_user_account_id")

    // The same preferences as the key-value store MsalAuthManager reads the account id from.
    val storage: KeyValueStore = object : KeyValueStore() {
        override fun write(key: String, value: String?) = sharedPrefs.putValue(value, key)

        override fun read(key: String): String? = sharedPrefs.getString(key)
    }

    // The same storage, under the name some callers use.
    val store: KeyValueStore
        get() = storage
}
