/*
 * Builds a dependency on demand by mode: a Retrofit API implementation, an ApiServiceSelector over
 * local config, or a context-based singleton. Each mode pulls its input from provider, and every
 * get() builds a new object except in the singleton case.
 */
package unnamed

import android.content.Context
import javax.inject.Provider
import retrofit2.Retrofit

class ServiceProvider2(val module: Any, provider: ProviderSource, val mode: Int) : Supplier<Any?> {
    val provider: Provider<*> = provider

    override fun get(): Any? {
        when (this.mode) {
            0 -> {
                // The module casts require a NetworkModule for modes 0 and 1 and a GlobalConfig
                // otherwise, throwing ClassCastException on a mismatch.
                val nm = this.module as NetworkModule
                val retrofit = this.provider.get() as Retrofit
                val api = retrofit.create(SyviRiaApi::class.java) as SyviRiaApi
                requireProvided(api)
                return api
            }
            1 -> {
                val nm2 = this.module as NetworkModule
                val config = this.provider.get() as ConfigLocalDataSource
                return ApiServiceSelector(config)
            }
            else -> {
                val gc = this.module as GlobalConfig
                val context = this.provider.get() as Context
                val mapper = ContextSingleton.getInstance(context)
                requireProvided(mapper)
                return mapper
            }
        }
    }
}
