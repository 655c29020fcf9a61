/*
 * Supplies one of three values, chosen by kind. kind 0 gives the API base URL, kind 1 a Moshi
 * built with the app's JSON adapters, and any other kind a new ProvidedDependency. Each branch
 * first casts source to the type that kind expects.
 */
package unnamed

import au.com.jalreto.data.adapters.BehaviourAdapter
import au.com.jalreto.data.adapters.DateJsonAdapter
import au.com.jalreto.data.adapters.SvLogEventJsonAdapter
import au.com.jalreto.data.adapters.SvLogLevelJsonAdapter
import com.squareup.moshi.Moshi

class SingletonProvider(val source: Any, val kind: Int): Supplier<Any> {
    override fun get(): Any {
        return when (kind) {
            0 -> {
                // The cast checks only the type of source; a mismatch throws ClassCastException.
                source as NetworkModule
                "https://app.api.example/"
            }
            1 -> {
                source as NetworkModule
                // Moshi tries adapters in the order they were added, so these come ahead of its
                // built-in ones.
                Moshi.Builder()
                    .add(BehaviourAdapter())
                    .add(DateJsonAdapter())
                    .add(SvLogEventJsonAdapter())
                    .add(SvLogLevelJsonAdapter())
                    .add(AdapterFactory(6))
                    .build()
            }
            else -> {
                source as ProcessHelper
                ProvidedDependency()
            }
        }
    }
}
