package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * The JSON adapter factory added last to the app's Moshi. Every JSON model of the app carries a
 * generated adapter (@JsonClass) that Moshi finds by itself, and the custom types have the
 * adapters added before this factory, so it supplies none and lets Moshi's built-in ones serve.
 */
class AdapterFactory(val id: Int) : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? = null
}
