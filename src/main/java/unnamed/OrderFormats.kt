package unnamed

import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale

/**
 * An ISO-8601 timestamp with offset (e.g. "2024-05-01T10:15:30+10:00") as a Date, or null when
 * the text is not one.
 */
fun String.toTimestamp(): Date? =
    try {
        Date.from(OffsetDateTime.parse(this).toInstant())
    } catch (e: DateTimeParseException) {
        null
    }

/**
 * The amount with the given number of decimals, e.g. 12.5 with 2 gives "12.50".
 */
fun Double.createAmountWithTwoDecimalPoint(decimals: Int): String =
    String.format(Locale.getDefault(), "%.${decimals}f", this)
