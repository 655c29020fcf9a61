package unnamed

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Where the HTTP logging interceptor writes each line it logs: the app's log.
 */
class NetworkLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.d(message)
    }
}
