package unnamed

/**
 * Wraps a single AppPreferences instance, exposed as sharedPrefs.
 */
class SharedPrefsHolder(
    val sharedPrefs: AppPreferences
)
