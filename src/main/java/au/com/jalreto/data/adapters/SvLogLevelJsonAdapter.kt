/*
 * Stores SvLogLevel in JSON as a plain string, reading it through SvLogLevel.from and writing its
 * toString text.
 */
package au.com.jalreto.data.adapters

import au.com.jalreto.data.models.logs.SvLogLevel
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class SvLogLevelJsonAdapter {
    @FromJson
    fun fromJson(level: String): SvLogLevel {
        return SvLogLevel.from(level)
    }

    @ToJson
    fun toJson(level: SvLogLevel): String {
        return level.toString()
    }
}
