/*
 * Injection factory for a Retrofit.Builder. get() pulls a fresh base URL, OkHttp client and
 * converter factory from its three providers on every call. It then delegates to the static
 * provideRetrofitBuilder, which passes the base URL through BackendUrls.resolve before applying
 * it.
 */
package unnamed

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit

class RetrofitBuilderProvider(
    val module: NetworkModule,
    baseUrl: BaseUrlProvider,
    client: OkHttpClientProvider,
    converterFactory: ConverterFactoryProvider,
) : InstanceFactory {
    /**
     * The providers are typed Provider<*>, so get() must cast each result. A provider returning
     * another type fails with ClassCastException.
     */
    private val baseUrl: Provider<*> = baseUrl
    private val client: Provider<*> = client
    private val converterFactory: Provider<*> = converterFactory

    override fun get(): Retrofit.Builder {
        val baseUrl = baseUrl.get() as String
        val client = client.get() as OkHttpClient
        val converterFactory = converterFactory.get() as Converter.Factory
        return provideRetrofitBuilder(module = module, baseUrl = baseUrl, okHttpClient = client, converterFactory = converterFactory)
    }

    companion object {
        @JvmStatic
        fun provideRetrofitBuilder(
            module: NetworkModule,
            baseUrl: String,
            okHttpClient: OkHttpClient,
            converterFactory: Converter.Factory,
        ): Retrofit.Builder {
            // The builder comes back unbuilt, so callers can still add settings before calling
            // build().
            val builder = Retrofit.Builder().baseUrl(BackendUrls.resolve(baseUrl)).client(okHttpClient).addConverterFactory(converterFactory)
            NullChecks.checkProvided(builder)
            return builder
        }
    }
}
