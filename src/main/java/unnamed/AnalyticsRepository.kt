package unnamed

/**
 * Where the ids Tealium reports under are kept for other requests to send along
 * (TealiumIdentifierStore.appendIds).
 */
class AnalyticsRepository(val identifierStore: TealiumIdentifierStore) {
    fun saveIds(sessionId: String, visitorId: String, advertisingId: String?) {
        identifierStore.setValue(AuthPolicyKeys.SESSION_ID, sessionId)
        identifierStore.setValue(AuthPolicyKeys.VISITOR_ID, visitorId)
        identifierStore.setValue(AuthPolicyKeys.ADVERTISING_ID, advertisingId.orEmpty())
    }
}
