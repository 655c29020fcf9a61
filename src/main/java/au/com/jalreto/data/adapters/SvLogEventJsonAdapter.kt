/*
 * Stores SvLogEvent in JSON as a plain string, building it with SvLogEvent.create and writing its
 * toString text.
 */
package au.com.jalreto.data.adapters

import au.com.jalreto.data.models.logs.SvLogEvent
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class SvLogEventJsonAdapter {
    @FromJson
    fun fromJson(event: String): SvLogEvent {
        return SvLogEvent.create(event)
    }

    @ToJson
    fun toJson(event: SvLogEvent): String {
        return event.toString()
    }
}
