/*
 * Writes or removes one preference entry, then commits the preferences through the store.
 */
package unnamed

class KeyValueUpdateLambda(
    private val key: PreferenceKey<Any?>,
    private val store: PreferencesStore,
    private val value: Any?
) {
    suspend operator fun invoke(preferences: EditablePreferences) {
        if (value != null) {
            preferences.set(key, value)
        } else {
            // A null value removes the key, and because the map is edited directly the frozen
            // check is made explicitly first.
            preferences.checkNotFrozen()
            preferences.map.remove(key)
        }
        PreferencesStore.commit(store, preferences)
    }
}
