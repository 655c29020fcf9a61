package unnamed

import au.com.jalreto.domain.models.errors.SvLogger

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
}
