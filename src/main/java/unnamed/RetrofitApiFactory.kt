/*
 * Builds the ConfigApi Retrofit service. get pulls one value from each injected Provider and
 * passes them to provideApi, and the static createApi forwards to provideApi unchanged. provideApi
 * copies the given OkHttpClient and adds the logging interceptor and authenticator. It then
 * resolves the base URL through BackendUrls, attaches the converter factory and creates the
 * interface.
 */
package unnamed

import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit

class RetrofitApiFactory(
    val module: NetworkModule,
    val okHttpClientProvider: Provider<OkHttpClient>,
    val sevenApiInterceptorProvider: Provider<SignedRequestInterceptor>,
    val logInterceptorProvider: Provider<HttpLoggingInterceptor>,
    val authenticatorProvider: Provider<Authenticator>,
    val baseUrlProvider: Provider<String>,
    val converterFactoryProvider: Provider<Converter.Factory>
) : Supplier<ConfigApi> {

    /**
     * Each call asks every provider again, so whether the client, interceptors or URL are shared
     * between calls depends on how those providers are scoped.
     */
    override fun get(): ConfigApi =
        provideApi(
            module = module,
            okHttpClient = okHttpClientProvider.get(),
            sevenApiInterceptor = sevenApiInterceptorProvider.get(),
            logInterceptor = logInterceptorProvider.get(),
            authenticator = authenticatorProvider.get(),
            baseUrl = baseUrlProvider.get(),
            converterFactory = converterFactoryProvider.get()
        )

    companion object {

        // The same API, under the name the notification service's injection builds it by.
        @JvmStatic
        fun createApi(
            module: NetworkModule,
            okHttpClient: OkHttpClient,
            sevenApiInterceptor: SignedRequestInterceptor,
            logInterceptor: HttpLoggingInterceptor,
            authenticator: Authenticator,
            baseUrl: String,
            converterFactory: Converter.Factory
        ): ConfigApi = provideApi(module, okHttpClient, sevenApiInterceptor, logInterceptor, authenticator, baseUrl, converterFactory)

        // newBuilder makes a new client that shares the original's connection pool and dispatcher,
        // so adding the interceptor and authenticator here leaves the injected client unchanged
        // for its other users.
        @JvmStatic
        fun provideApi(

            module: NetworkModule,
            okHttpClient: OkHttpClient,
            sevenApiInterceptor: SignedRequestInterceptor,
            logInterceptor: HttpLoggingInterceptor,
            authenticator: Authenticator,
            baseUrl: String,
            converterFactory: Converter.Factory
        ): ConfigApi =
            Retrofit.Builder()
                .baseUrl(BackendUrls.resolve(baseUrl))
                .client(
                    // The client handed in (the graph's) already carries the signing interceptor.
                    okHttpClient.newBuilder()
                        .addInterceptor(logInterceptor)
                        .authenticator(authenticator)
                        .build()
                )
                .addConverterFactory(converterFactory)
                .build()
                .create(ConfigApi::class.java)
                .also {
                    // Dagger's check throws if the value is null, so this provides-style method
                    // never yields null.
                    Preconditions.checkNotNullFromProvides(it)
                }

    }
}
