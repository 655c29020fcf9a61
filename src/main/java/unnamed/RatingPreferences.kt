/*
 * Persists the rating moment under rating_time as an ISO-8601 instant string and reads it back as
 * a Date.
 */
package unnamed

import java.time.Instant
import java.util.Date

class RatingPreferences(
    val sharedPreferences: AppPreferences
) : BaseRepository() {

    fun getRatingTime(): Date? {
        val key = "rating_time"
        val time = (sharedPreferences as AppPreferences).getString(key)
        // An empty string yields null, while a malformed one makes Instant.parse throw.
        return if (time.isEmpty()) null else Date(Instant.parse(time).toEpochMilli())
    }

    fun setRatingTime() {
        val key = "rating_time"
        // Records the current moment, for example "2020-01-01T00:00:00Z".
        val value = Date().toInstant().toString()
        (sharedPreferences as AppPreferences).putValue(value, key)
    }
}
