package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the UTC timestamps push payloads carry, such as "2024-05-01T10:15:30Z" (fractions of a
 * second allowed).
 */
object DateParser {
    @JvmStatic
    fun parse(value: String): Date? {
        val pattern = if (value.contains('.')) "yyyy-MM-dd'T'HH:mm:ss.SSSX" else "yyyy-MM-dd'T'HH:mm:ssX"
        val format = SimpleDateFormat(pattern, Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return format.parse(value.replace(Regex("\\.(\\d+)")) { "." + it.groupValues[1].padEnd(3, '0').take(3) })
    }
}
