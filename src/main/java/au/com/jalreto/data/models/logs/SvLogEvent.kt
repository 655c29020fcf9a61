/*
 * Names a log event. The only subtype is the debug variant, and create always builds one.
 * Equality, hashing and toString all use eventName alone, so any two events with the same name are
 * equal.
 */
package au.com.jalreto.data.models.logs

sealed class SvLogEvent(val eventName: String = "") {
    class SvLogEventDebug(eventName: String = "") : SvLogEvent(eventName)

    companion object {
        fun create(eventName: String): SvLogEvent {
            return SvLogEventDebug(eventName)
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other != null && other is SvLogEvent) {
            eventName == other.eventName
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return eventName.hashCode()
    }

    override fun toString(): String {
        return eventName
    }

}
