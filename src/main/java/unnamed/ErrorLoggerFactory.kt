/*
 * Creates SvLogger instances for a throwable, taking the title and message from the error screen's
 * string resources rather than from the title argument.
 */
package unnamed

import android.content.Context

import au.com.jalreto.domain.models.errors.SvLogger
import au.com.jalreto.R

class ErrorLoggerFactory(
    private val context: Context
) : SvLogger.Factory<Throwable> {

    override fun get(title: String, throwable: Throwable) = SvLogger(
        context.getString(R.string.error_fragment_title),
        context.getString(R.string.error_fragment_message),
        throwable
    )

}
