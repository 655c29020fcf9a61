/*
 * Reads and writes one SvStorageSpot as a JSON object with fileName, uploadHeaders and storageUrl
 * keys. The two string fields share one nullable string adapter, while uploadHeaders goes to the
 * adapter the Moshi instance gives for SvUploadHeaders. fromJson clears one mask bit per key
 * found. It uses the direct constructor only when all three keys were read; otherwise the cached
 * reflective constructor fills the rest with defaults.
 */
package au.com.jalreto.data.models.feedback

import au.com.jalreto.data.models.feedback.SvStorageSpots.SvStorageSpot
import au.com.jalreto.data.models.feedback.SvStorageSpots.SvStorageSpot.SvUploadHeaders
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class SvStorageSpots_SvStorageSpotJsonAdapter(moshi: Moshi) :
    JsonAdapter<SvStorageSpot>() {
    /**
     * Option indexes 0, 1 and 2 match the when branches below and the mask bits 1, 2 and 4 they
     * clear.
     */
    private val options: Options = Options.of("fileName", "uploadHeaders", "storageUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "fileName"
    )

    private val nullableSvUploadHeadersAdapter: JsonAdapter<SvUploadHeaders?> =
        moshi.adapter(
            SvUploadHeaders::class.java, emptySet(),
            "uploadHeaders"
        )

    @Volatile
    private var constructorRef: Constructor<SvStorageSpot>? = null

    override fun fromJson(reader: JsonReader): SvStorageSpot {
        var fileName: String? = null
        var uploadHeaders: SvUploadHeaders? = null
        var storageUrl: String? = null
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
                    fileName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    uploadHeaders = nullableSvUploadHeadersAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    storageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Reading all three keys clears bits 0 to 2 of -1, giving -8. Example: with only fileName
        // and storageUrl present, -1 & ~1 & ~4 = -6, so bit 1 is still set and uploadHeaders takes
        // its declared default.
        if (mask0 == -8) {
            return SvStorageSpot(
                fileName = fileName,
                uploadHeaders = uploadHeaders,
                storageUrl = storageUrl
            )
        }
        // Missing properties get their default values through the synthetic default constructor.
        val localConstructor: Constructor<SvStorageSpot> = this.constructorRef
            ?: SvStorageSpot::class.java.getDeclaredConstructor(
                String::class.java, SvUploadHeaders::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask is passed as the int argument so the constructor knows which values to replace
        // with defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(fileName, uploadHeaders, storageUrl, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SvStorageSpot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether a null actually appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("fileName")
        nullableStringAdapter.toJson(writer, value_.fileName)
        writer.name("uploadHeaders")
        nullableSvUploadHeadersAdapter.toJson(writer, value_.uploadHeaders)
        writer.name("storageUrl")
        nullableStringAdapter.toJson(writer, value_.storageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SvStorageSpots.SvStorageSpot)"
    }
}
