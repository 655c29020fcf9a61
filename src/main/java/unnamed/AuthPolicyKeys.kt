package unnamed

/**
 * The Tealium ids kept in the app's preferences, each under its key; login and web pages send them
 * along (TealiumIdentifierStore.appendIds).
 */
enum class AuthPolicyKeys(val key: String) {
    SESSION_ID("tealium_session_id"),
    VISITOR_ID("visitor_id"),
    DEVICE_ID("device_id"),
    ADVERTISING_ID("device_advertising_id")
}
