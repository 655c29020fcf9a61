package unnamed

/**
 * Where the home screen goes on its next visit.
 */
enum class RemoteConfigResult {
    ACCOUNT_AND_SETTINGS
}
