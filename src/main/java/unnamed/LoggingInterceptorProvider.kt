/*
 * Builds an OkHttp logging interceptor that writes through the default logger at BODY level, so
 * headers and bodies of requests and responses are logged.
 */
package unnamed

import javax.inject.Provider
import okhttp3.logging.HttpLoggingInterceptor

final class LoggingInterceptorProvider(@JvmField val module: NetworkModule) : BindingProvider<HttpLoggingInterceptor> {

    @JvmField
    val loggerProvider: Provider<*> = Provider { HttpLoggingInterceptor.Logger.DEFAULT }

    override fun get(): HttpLoggingInterceptor {
        // The logger comes from a provider lambda, and each get call builds a new interceptor.
        val logger = loggerProvider.get() as HttpLoggingInterceptor.Logger
        val interceptor = HttpLoggingInterceptor(logger)
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }
}
