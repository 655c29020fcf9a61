package unnamed

import au.com.jalreto.domain.models.errors.SvLogger
import java.net.URLEncoder

object ThrowableFormatter {
    /**
     * Class name, title (for an SvLogger with one) and message, for logs. It does not call the
     * throwable's own toString, which for SvLogger comes back here.
     */
    @JvmStatic
    fun format(throwable: Throwable): String {
        val title = (throwable as? SvLogger)?.title
        return if (title.isNullOrEmpty()) {
            "${throwable.javaClass.name}: ${throwable.message}"
        } else {
            "${throwable.javaClass.name}: $title: ${throwable.message}"
        }
    }

    /**
     * [message] as a URL's query part: "hi there" gives "hi+there".
     */
    @JvmStatic
    fun format(message: String): String = URLEncoder.encode(message, "UTF-8")

    /**
     * The digits of a typed number, everything else dropped: "04 1234-5678" gives "0412345678".
     */
    @JvmStatic
    fun normalizeInput(input: String): String = input.replace(nonDigits, "")

    private val nonDigits = "[^\\d]".toRegex()
}
