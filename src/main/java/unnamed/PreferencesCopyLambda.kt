/*
 * Takes the first preferences value emitted by the store's data flow, copies its map into a new
 * mutable preferences object and sets that copy as the store's preferences.
 */
package unnamed

import java.util.Collections

class PreferencesCopyLambda(private val store: PreferencesStore) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        val preferences = FlowOperators.first(store.dataStore.dataFlow()) as Preferences
        // The unmodifiable view stops changes to the source map, and toMutableMap then gives the
        // new object its own map.
        val map = Collections.unmodifiableMap((preferences as MutablePreferences).preferencesMap)
        // Stores a mutable copy of the current preferences
        PreferencesStore.setPreferences(
            store,
            MutablePreferences(
                map.toMutableMap(),
                true
            )
        )
    }
}
