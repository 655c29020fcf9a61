package unnamed

/**
 * Where the ids Tealium reports under are kept for other requests to send along
 * (TealiumIdentifierStore.appendIds).
 */
class AnalyticsRepository(val identifierStore: TealiumIdentifierStore) {
    fun saveIds(sessionId: String, visitorId: String, advertisingId: String?) {
        val prefs = identifierStore.sharedPrefs as AppPreferencesImpl
        prefs.putValue(sessionId, "tealium_session_id")
        prefs.putValue(visitorId, "visitor_id")
        prefs.putValue(advertisingId.orEmpty(), "device_advertising_id")
    }
}
