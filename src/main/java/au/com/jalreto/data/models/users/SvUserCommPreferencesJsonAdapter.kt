/*
 * Reads and writes SvUserCommPreferences as JSON with Moshi, using one nullable Boolean adapter
 * for both consent flags and a nullable Long adapter for version. fromJson clears one mask bit for
 * each recognised key. It builds the object directly when all three keys were read, or through the
 * cached default-argument constructor otherwise. toJson writes the three keys in declaration
 * order.
 */
package au.com.jalreto.data.models.users

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonConfig
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SvUserCommPreferencesJsonAdapter(
    moshi: Moshi,
) : JsonFieldAdapter<SvUserCommPreferences>() {
    /**
     * The index order sets the mask bits: bulkEmailConsent is bit 0, textConsent is bit 1 and
     * version is bit 2.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "bulkEmailConsent",
        "textConsent",
        "version",
    )

    private val nullableBooleanAdapter: JsonFieldAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "bulkEmailConsent",
    )

    /**
     * The boxed Long type means a JSON null for version reads as null and is accepted, unlike with
     * a primitive adapter.
     */
    private val nullableLongAdapter: JsonFieldAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "version",
    )

    @Volatile
    private var constructorRef: Constructor<SvUserCommPreferences>? = null

    override fun fromJson(reader: JsonReader): SvUserCommPreferences {
        var bulkEmailConsent: Boolean? = null
        var textConsent: Boolean? = null
        var version: Long? = null
        // Each cleared bit marks a parameter read from JSON; set bits fall back to constructor defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bulkEmailConsent = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    textConsent = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    version = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 means bits 0 to 2 are all cleared. Example: if only textConsent is present,
        // the mask is 0xfffffffd, so bits 0 and 2 take their null defaults through the reflective
        // path.
        return if (mask == 0xfffffff8.toInt()) {
            SvUserCommPreferences(
                bulkEmailConsent = bulkEmailConsent,
                textConsent = textConsent,
                version = version,
            )
        } else {
            // The constructor is looked up once and stored in the volatile constructorRef. Its
            // parameters are the three boxed types, the int mask, and the marker, which is passed
            // as null below.
            val ctor = constructorRef
                ?: SvUserCommPreferences::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Long::class.javaObjectType,
                    Integer::class.javaPrimitiveType,
                    JsonConfig.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            ctor.newInstance(
                bulkEmailConsent,
                textConsent,
                version,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SvUserCommPreferences?) {
        // A null object throws here; wrap the adapter with nullSafe() to write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bulkEmailConsent")
        nullableBooleanAdapter.toJson(writer, value_.bulkEmailConsent)
        writer.name("textConsent")
        nullableBooleanAdapter.toJson(writer, value_.textConsent)
        writer.name("version")
        nullableLongAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SvUserCommPreferences)"
}
