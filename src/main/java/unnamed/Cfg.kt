package unnamed

/**
 * Values the app reads from its remote config (Firebase Remote Config) by key.
 */
object Cfg {
    enum class Key(val remoteKey: String) {
        // The lowest version code the app still supports.
        MIN_VERSION("min_version"),
    }

    /**
     * Hands [key]'s value, as a number, to [onValue]; a key that holds no number is skipped.
     */
    fun observe(key: Key, onValue: (Long) -> Unit) {
        RemoteConfigClient.getInstance().getString(key.remoteKey).toLongOrNull()?.let(onValue)
    }
}
