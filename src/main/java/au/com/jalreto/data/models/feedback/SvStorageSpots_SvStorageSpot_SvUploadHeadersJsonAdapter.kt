/*
 * Maps SvUploadHeaders to a JSON object whose single key, x-ms-blob-type, differs from the Kotlin
 * property blobType that it fills. fromJson matches the key through a precomputed options table,
 * skips all other keys and tracks in a one-bit mask whether the key was present. toJson writes
 * blobType under the same header-style key. A nullable string adapter from the Moshi instance
 * handles the value in both directions.
 */
package au.com.jalreto.data.models.feedback

import au.com.jalreto.data.models.feedback.SvStorageSpots.SvStorageSpot.SvUploadHeaders
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class SvStorageSpots_SvStorageSpot_SvUploadHeadersJsonAdapter(moshi: Moshi) :
    JsonAdapter<SvUploadHeaders>() {
    /**
     * selectName matches the JSON name, not the property name, so an input key spelled blobType is
     * skipped as unknown.
     */
    private val options: Options = Options.of("x-ms-blob-type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "blobType"
    )

    @Volatile
    private var constructorRef: Constructor<SvUploadHeaders>? = null

    override fun fromJson(reader: JsonReader): SvUploadHeaders {
        var blobType: String? = null
        // Bit n is cleared once property n has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    blobType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // If the header is present, even as JSON null, the mask is -2 and blobType takes the
        // parsed value. If it is absent, the mask stays -1 and the constructor applies blobType's
        // declared default.
        if (mask0 == -2) {
            return SvUploadHeaders(
                blobType = blobType
            )
        }
        // Missing properties get their default values through the synthetic default constructor.
        val localConstructor: Constructor<SvUploadHeaders> = this.constructorRef
            ?: SvUploadHeaders::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(blobType, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SvUploadHeaders?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x-ms-blob-type")
        nullableStringAdapter.toJson(writer, value_.blobType)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SvStorageSpots.SvStorageSpot.SvUploadHeaders)"
    }
}
