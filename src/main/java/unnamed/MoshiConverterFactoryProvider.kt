/*
 * Dagger factory that asks the network module for a Moshi converter factory, fetching Moshi from
 * its provider on every get.
 */
package unnamed

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import retrofit2.converter.moshi.MoshiConverterFactory

class MoshiConverterFactoryProvider(
  private val module: NetworkModule,
  private val moshiProvider: javax.inject.Provider<Moshi>,
) : Factory<MoshiConverterFactory> {
  override fun get(): MoshiConverterFactory {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMoshiConverterFactory(moshi = moshiProvider.get()))
  }
}
