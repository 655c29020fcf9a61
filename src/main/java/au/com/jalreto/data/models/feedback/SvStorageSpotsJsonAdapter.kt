/*
 * Converts SvStorageSpots to and from a JSON object with a single storageSpots key. fromJson walks
 * the object once, passes the array to a list adapter taken from the Moshi instance at
 * construction, and records in a bit mask whether the key was seen. toJson writes the same key
 * back through that list adapter. The reflective constructor lookup is cached in a volatile field
 * shared by all calls.
 */
package au.com.jalreto.data.models.feedback

import au.com.jalreto.data.models.feedback.SvStorageSpots.SvStorageSpot
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SvStorageSpotsJsonAdapter(moshi: Moshi) : JsonAdapter<SvStorageSpots>() {
    private val options: Options = Options.of("storageSpots")

    /**
     * Each element is converted by whatever adapter the Moshi instance supplies for SvStorageSpot,
     * so nested spots and their headers go through that adapter.
     */
    private val nullableListOfSvStorageSpotAdapter: JsonAdapter<List<SvStorageSpot>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SvStorageSpot::class.java),
        emptySet(),
        "storageSpots"
    )

    @Volatile
    private var constructorRef: Constructor<SvStorageSpots>? = null

    override fun fromJson(reader: JsonReader): SvStorageSpots {
        var storageSpots: List<SvStorageSpot>? = null
        // Bit n is cleared once property n has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values; a repeated storageSpots key
            // overwrites the list read earlier without changing the mask again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    storageSpots = nullableListOfSvStorageSpotAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Example: with the key present, -1 and ~1 gives -2, so the primary constructor is used
        // even when the value was JSON null; with the key absent the mask stays -1.
        if (mask0 == -2) {
            return SvStorageSpots(
                storageSpots = storageSpots
            )
        }
        // Missing properties get their default values through the synthetic default constructor.
        val localConstructor: Constructor<SvStorageSpots> = this.constructorRef
            ?: SvStorageSpots::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(storageSpots, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SvStorageSpots?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storageSpots")
        nullableListOfSvStorageSpotAdapter.toJson(writer, value_.storageSpots)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SvStorageSpots)"
    }
}
