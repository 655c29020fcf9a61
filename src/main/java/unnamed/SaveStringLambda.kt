/*
 * Stores the captured key string as the value of PreferenceKeys.KEY in the given preferences.
 */
package unnamed

class SaveStringLambda(private val key: String) {
    suspend fun invoke(value: MutablePreferences) {
        value[PreferenceKeys.KEY] = key
    }
}
