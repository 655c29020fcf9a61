package unnamed

import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Provides the network pieces that the providers of the dependency graph do not build inline.
 */
class NetworkModule {
    // Lenient, like the converter built for the notification service, so JSON that is not strictly
    // valid is still read.
    fun provideMoshiConverterFactory(moshi: Moshi): MoshiConverterFactory =
        MoshiConverterFactory.create(moshi).asLenient()
}
