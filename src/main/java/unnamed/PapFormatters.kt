package unnamed

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.util.Locale

/**
 * The number with the given count of decimals, e.g. 1.005.formatDecimal(2) gives "1.01" (always
 * with a dot, so the text parses back to a Double).
 */
fun Double.formatDecimal(decimals: Int): String = String.format(Locale.ROOT, "%.${decimals}f", this)

/**
 * The HTML markup of the text (e.g. bold tags in a string resource) as styled text.
 */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * The same styled text, as the pre-authorisation screen's labels read it.
 */
val String.asHtml: Spanned get() = fromHtml()
