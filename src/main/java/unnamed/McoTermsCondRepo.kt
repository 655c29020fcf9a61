package unnamed

/**
 * Keeps whether the user is enrolled in Pay & Go (accepted its terms), under "mcoEnrolled".
 */
class McoTermsCondRepo(val prefs: AppPreferences) {

    // The same preferences, under the names callers read them by.
    val store: AppPreferences
        get() = prefs

    val flagStore: FlagStore
        get() = FlagStore(prefs)

    fun isTermsAccepted(): Boolean = prefs.getBoolean("mcoEnrolled", false)

    fun isAccepted(): Boolean = isTermsAccepted()
}
