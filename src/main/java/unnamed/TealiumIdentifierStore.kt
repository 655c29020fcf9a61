/*
 * Reads and writes identifier values in app preferences by policy key, and builds tracking URLs
 * from the stored ids.
 */
package unnamed

class TealiumIdentifierStore(val sharedPrefs: AppPreferences) : BaseRepository() {

    fun getValue(type: AuthPolicyKeys): String? {
        return (sharedPrefs as AppPreferencesImpl).getString(type.key)
    }

    fun setValue(type: AuthPolicyKeys, value: String) {
        (sharedPrefs as AppPreferencesImpl).putValue(value, type.key)
    }

    fun appendIds(url: String): String {
        val prefs = sharedPrefs as AppPreferencesImpl
        // The query starts with ?, so url must not already carry one; values go in unencoded, and
        // a missing id appears as the text null.
        return url +
                "?syncedids=${prefs.getString("tealium_session_id")}" +
                "&did=${prefs.getString("device_id")}" +
                "&tvid=${prefs.getString("visitor_id")}" +
                "&daid=${prefs.getString("device_advertising_id")}"

    }
}
