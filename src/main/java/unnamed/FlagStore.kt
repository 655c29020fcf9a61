package unnamed

/**
 * Writes boolean flags into the app preferences: a written key reads back true.
 */
class FlagStore(private val prefs: AppPreferences) {
    fun write(key: String) = prefs.putValue(true, key)
}
