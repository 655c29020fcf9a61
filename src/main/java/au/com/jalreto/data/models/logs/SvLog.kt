/*
 * Represents one stored log entry made of a level, an event, a timestamp and a body, with id
 * defaulting to 0. TABLE and the column keys name where each field is kept.
 */
package au.com.jalreto.data.models.logs

import java.util.Date

data class SvLog(
    val id: Long = 0L,
    val level: SvLogLevel,
    val event: SvLogEvent,
    val at: Date,
    val body: SvLogBody
) {
    companion object {
        const val TABLE = "SvLog"

        const val ID = "id"
        const val LEVEL = "level"
        const val EVENT = "event"
        const val TIMESTAMP = "timestamp"
    }

    // Timestamps are compared by their millisecond value
    override fun equals(other: Any?): Boolean {
        // The id takes part, so an entry with id 0 never equals the same entry carrying another
        // id.
        return if (other != null && other is SvLog) {
            id == other.id &&
                level == other.level &&
                event == other.event &&
                at.time == other.at.time &&
                body == other.body
        } else {
            false
        }
    }
}
