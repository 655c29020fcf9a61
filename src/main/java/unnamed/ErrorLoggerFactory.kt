package unnamed

import android.content.Context

import au.com.jalreto.domain.models.errors.SvLogger

class ErrorLoggerFactory(
    private val context: Context
) : SvLogger.Factory<Throwable> {

    /**
     * title is ignored: every logger gets the same two strings and only the throwable differs.
     */
    override fun get(title: String, throwable: Throwable) = SvLogger(
        context.getString(2132017384),
        context.getString(2132017383),
        throwable
    )

}
