package unnamed

/**
 * Wraps a single AppPreferences instance, exposed as sharedPrefs.
 */
class SharedPrefsHolder(
    val sharedPrefs: AppPreferences
) {
    // Keeps the id of the MSAL account the user signed in with.
    fun saveAccountId(id: String) = sharedPrefs.putValue(id, "msal_user_account_id")
}
