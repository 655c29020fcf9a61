/*
 * Hand-writes value semantics for a session-start event. Equality compares only the session data
 * and application info. hashCode and toString also include the fixed SESSION_START type. The
 * suppression allows references to Firebase Sessions declarations that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.firebase.sessions.ApplicationInfo
import com.google.firebase.sessions.EventType as EventTypeEnum
import com.google.firebase.sessions.SessionInfo as SessionData


/**
 * Session event whose event type is always SESSION_START.
 */
internal class SessionEvent(
    val sessionData: SessionData,
    val applicationInfo: ApplicationInfo
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionEvent) return false
        return sessionData == other.sessionData && applicationInfo == other.applicationInfo
    }

    override fun hashCode(): Int {
        // The hash follows data-class order: ((typeHash * 31 + sessionHash) * 31) + appHash.
        val eventTypeHash = EventTypeEnum.SESSION_START.hashCode() * 31
        val sessionDataHash = (sessionData.hashCode() + eventTypeHash) * 31
        return applicationInfo.hashCode() + sessionDataHash
    }

    override fun toString(): String =
        "SessionEvent(eventType=${EventTypeEnum.SESSION_START}, sessionData=$sessionData, applicationInfo=$applicationInfo)"
}
