package unnamed


/**
 * Session event whose event type is always SESSION_START.
 */
class SessionEvent(
    val sessionData: SessionData,
    val applicationInfo: ApplicationInfo
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionEvent) return false
        return sessionData == other.sessionData && applicationInfo == other.applicationInfo
    }

    /**
     * eventType is always SESSION_START, so it adds only a constant to the hash. Equal events
     * still hash alike, and equals can skip it.
     */
    override fun hashCode(): Int {
        val eventTypeHash = EventTypeEnum.SESSION_START.hashCode() * 31
        val sessionDataHash = (sessionData.hashCode() + eventTypeHash) * 31
        return applicationInfo.hashCode() + sessionDataHash
    }

    override fun toString(): String =
        "SessionEvent(eventType=${EventTypeEnum.SESSION_START}, sessionData=$sessionData, applicationInfo=$applicationInfo)"
}
