/*
 * Builds display text for a countdown to an end date and formats that end date. formatCountdown
 * counts whole days left and picks a pluralised "days remaining" string, or the scheme's title
 * text when none remain. It colours the whole text and returns it as HTML. formatEndDate puts an
 * English ordinal suffix on the day of month, using the default locale and time zone.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import au.com.jalreto.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import androidx.core.text.HtmlCompat
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DateCountdownFormatter(
    private val resourceProvider: SvColorScheme
) {

    fun formatCountdown(currentTime: Date, endDate: Date): String {
        // Conversion truncates toward zero, so 47 hours left gives 1 day. A past end date gives a
        // negative count, which is clamped to 0.
        val daysRemaining = TimeUnit.DAYS.convert(
            endDate.time - currentTime.time, TimeUnit.MILLISECONDS
        ).coerceAtLeast(0L)

        val formattedDateStr = if (daysRemaining > 0) {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument.
            resourceProvider.context.resources.getQuantityString(
                R.plurals.days_remaining,
                daysRemaining.toInt(),
                daysRemaining.toInt(),
            )
        } else {
            resourceProvider.titleText
        }

        val promoCountDown = SpannableStringBuilder(
            formattedDateStr
        )

        // Example: 0, 1 or 2 days take the content colour, and 3 or more take the accent colour.
        promoCountDown.setSpan(
            if (daysRemaining <= 2) {
                ForegroundColorSpan(resourceProvider.contentColor)
            } else {
                ForegroundColorSpan(resourceProvider.accentColor)
            },
            0,
            promoCountDown.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE,
        )
        return HtmlCompat.toHtml(promoCountDown, 63)
    }

    companion object {
        @JvmField
        val stDays = listOf(1, 21, 31)
        @JvmField
        val ndDays = listOf(2, 22)
        @JvmField
        val rdDays = listOf(3, 23)
        /**
         * The day lists above, in suffix order: st, nd, rd.
         */
        @JvmField
        val formats = listOf(stDays, ndDays, rdDays)

        @JvmStatic
        fun formatEndDate(endDate: Date): String {
            // Calendar.getInstance uses the default time zone, as the formatter does at the end,
            // so the suffix matches the printed day.
            val calendar = Calendar.getInstance()
            calendar.time = endDate

            val day = calendar[Calendar.DAY_OF_MONTH]

            // Example: day 22 gives "nd" and day 31 gives "st". Days 11 to 13 are in no list, so
            // they get "th".
            val outputFormat =
                when {
                    stDays.contains(day) -> "st"
                    ndDays.contains(day) -> "nd"
                    rdDays.contains(day) -> "rd"
                    else -> "th"
                }
            // The suffix is quoted inside the pattern, so SimpleDateFormat prints it literally,
            // e.g. "d'nd'" for day 22.
            return SimpleDateFormat(
                "h:mma d'$outputFormat' MMMM yyyy",
                Locale.getDefault()
            ).apply {
                timeZone = TimeZone.getDefault()
            }.format(endDate)
        }
    }
}
