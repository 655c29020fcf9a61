// Stand-ins for the JSON adapters of the protected build's key layer (ua.ApplicationObjectAdapter,
// ua.JsonElementAdapter), which the SDK's serializer registers with Gson. Like ua.KeyProvider they
// never work here: every conversion through them fails.
package ua

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class ApplicationObjectAdapter<T> : JsonSerializer<T>, JsonDeserializer<T> {
    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = unavailable()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T = unavailable()
}

class JsonElementAdapter : JsonSerializer<Any>, JsonDeserializer<Any> {
    override fun serialize(src: Any, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = unavailable()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any = unavailable()
}

private fun unavailable(): Nothing = throw IllegalStateException("the runtime key of the protected build is not available")
