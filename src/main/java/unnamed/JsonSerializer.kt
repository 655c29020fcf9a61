/*
 * Converts between objects and JSON using a shared Gson with custom adapters and kotlinx Json,
 * with every operation routed through one integer-keyed dispatch. The branch that dispatch and
 * stringify run is the remainder of the given key modulo a value computed at runtime from
 * KeyProvider.key(), so which operation a fixed key reaches depends on that value. Conversions to
 * JsonArray or JsonObject parse strings directly and send any other input through stringify first.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belnevio.sse.models.IApplicationObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import ua.ApplicationObjectAdapter
import ua.JsonElementAdapter
import ua.KeyProvider
import java.lang.reflect.Type

class JsonSerializer {
    /**
     * Every instance shares the companion's single Gson rather than building its own.
     */
    val gson: Gson = defaultGson
    val json = Json.Default

    companion object {
        /**
         * HTML characters are written unescaped, null fields are written out, and
         * IApplicationObject and JsonElement values go through the custom adapters.
         */
        @JvmField
        val defaultGson: Gson = GsonBuilder()
            .disableHtmlEscaping()
            .serializeNulls()
            .registerTypeAdapter(IApplicationObject::class.java, ApplicationObjectAdapter<Any>())
            .registerTypeAdapter(JsonElement::class.java, JsonElementAdapter())
            .create()

        // Serializes the object with its runtime type.
        @JvmStatic
        fun stringify(
            serializer: JsonSerializer,
            `object`: Any?
        ): String? {
            // Any remainder other than 9 or 10 yields null.
            val result: Any? = when (8650 % (KeyProvider.key() xor 0x8ee9e2e1.toInt())) {
                9 -> defaultGson
                10 -> serializer.dispatch(9726, `object`, null)
                else -> null
            }
            return result as String?
        }
    }

    // The operation is chosen by the remainder of the key.
    fun dispatch(key: Int, vararg args: Any?): Any? {
        // If the divisor computed from KeyProvider.key() is zero, the remainder throws
        // ArithmeticException; a negative key gives a remainder of zero or below, which matches no
        // numbered case.
        return when (key % (KeyProvider.key() xor 0x8ee9e2e1.toInt())) {

            // toJsonArray(input)
            1 -> when (val raw = args[0]) {
                is JsonArray -> raw
                is JsonElement -> JsonArray(listOf(raw))
                is List<*> -> JsonArray(
                    raw.map {
                        // Elements that are already JsonElement are kept; strings are parsed as
                        // JSON text, so a bare word such as abc fails to parse; other values are
                        // stringified first, and the !! throws if stringify returns null.
                        it as? JsonElement ?: json.decodeFromString(
                            json.serializersModule.serializer<JsonElement>(),
                            if (it is String) it else stringify(this, it)!!
                        )
                    }
                )

                is String -> {
                    // The string must hold a JSON array, otherwise decoding throws.
                    json.decodeFromString(json.serializersModule.serializer<JsonArray>(), raw)
                }

                else -> {
                    val serialized = stringify(this, raw)!!
                    json.decodeFromString(json.serializersModule.serializer<JsonArray>(), serialized)
                }
            }

            // toJsonObject(input)
            2 -> when (val raw = args[0]) {
                is JsonObject -> raw
                else -> {
                    // Strings are treated as JSON text and parsed unchanged, so they must already
                    // be an object literal.
                    val serialized = if (raw is String) raw else stringify(this, raw)!!
                    json.decodeFromString(json.serializersModule.serializer<JsonObject>(), serialized)
                }
            }

            // fromJson(json, type)
            3 -> gson.fromJson<Any?>(args[0] as String, args[1] as Type)
            // Branches 4 and 5 hand out the engines themselves rather than a conversion result.
            4 -> gson
            5 -> json

            // toJson(obj, typeOfSrc)
            6 -> {
                // With no type given, Gson serializes using the value's runtime class.
                val type = args[1] as Type?
                if (type != null) {
                    gson.toJson(args[0], type)
                } else {
                    gson.toJson(args[0])
                }
            }

            else -> null
        }
    }

    /**
     * The fixed key 86403 reaches whichever branch its remainder selects, so the returned value is
     * not necessarily a parsed object.
     */
    fun fromJson(
        what: String,
        type: Type
    ): Any? = dispatch(86403, what, type)
}
