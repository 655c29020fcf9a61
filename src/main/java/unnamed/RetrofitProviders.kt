package unnamed

import javax.inject.Provider

/** The provider of the API base URL (a String). */
typealias BaseUrlProvider = Provider<*>

/** The provider of the HTTP client (an OkHttpClient). */
typealias OkHttpClientProvider = Provider<*>

/** The provider of the JSON converter factory (a retrofit2.Converter.Factory). */
typealias ConverterFactoryProvider = Provider<*>
