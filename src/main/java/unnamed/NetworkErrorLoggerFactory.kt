package unnamed

import au.com.jalreto.R
import au.com.jalreto.domain.models.errors.SvErrorNetwork
import au.com.jalreto.domain.models.errors.SvLogger
import android.content.Context

/**
 * Turns a failed network call into the network error shown to the user; the title given is
 * ignored, both texts come from resources.
 */
class NetworkErrorLoggerFactory(private val context: Context) : SvLogger.Factory<Throwable> {
    override fun get(title: String, throwable: Throwable): SvLogger = SvErrorNetwork(
        title = context.getString(R.string.text_network_error),
        message = context.getString(R.string.network_error_unknown),
        cause = throwable,
    )
}
