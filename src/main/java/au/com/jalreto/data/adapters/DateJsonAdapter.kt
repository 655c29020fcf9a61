/*
 * Reads and writes Date as an ISO-8601 instant string in UTC.
 */
package au.com.jalreto.data.adapters

import java.time.Instant
import java.util.Date
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class DateJsonAdapter {
    @FromJson
    fun fromJson(date: String): Date {
        // Instant.parse throws DateTimeParseException on malformed text, and that exception
        // propagates. Precision finer than milliseconds is dropped.
        return Date(Instant.parse(date).toEpochMilli())
    }

    @ToJson
    fun toJson(date: Date): String {
        // Instant.toString leaves out the fraction when the milliseconds are zero, so output text
        // may differ from the input while naming the same instant.
        return Instant.ofEpochMilli(date.time).toString()
    }
}
