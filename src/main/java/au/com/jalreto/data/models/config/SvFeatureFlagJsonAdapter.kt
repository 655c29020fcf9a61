/*
 * Converts SvFeatureFlag to and from a two-key JSON object using the same presence-mask scheme as
 * the config adapter: "id" is option 0 and bit 0x1, and "enabled" is option 1 and bit 0x2. When
 * both keys arrive, the data class constructor is called directly. Otherwise the Kotlin defaults
 * constructor, found once by reflection and cached, supplies the missing values.
 */
package au.com.jalreto.data.models.config

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SvFeatureFlagJsonAdapter(
    moshi: Moshi
) : JsonFieldAdapter<SvFeatureFlag>() {
    private val options: JsonOptions = JsonOptions.of("id", "enabled")

    private val stringAdapter: JsonFieldAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonFieldAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    @Volatile
    private var constructorRef: Constructor<SvFeatureFlag>? = null

    override fun fromJson(reader: JsonReader): SvFeatureFlag {
        // Starts false, not null, because the reflective constructor takes a primitive boolean;
        // when "enabled" is absent its bit stays set and this placeholder is ignored.
        var enabled: Boolean? = false
        reader.beginObject()
        var id: String? = null
        // Each bit that stays set marks a field missing from the payload.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Both keys reject an explicit JSON null, so {"id": null} fails the read
                    // rather than producing the empty default id.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    enabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0x1 and 0x2 cleared, meaning both keys were seen.
        if (mask0 == -4) {
            return SvFeatureFlag(id as String, enabled as Boolean)
        }
        val localConstructor: Constructor<SvFeatureFlag> = this.constructorRef
            ?: SvFeatureFlag::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: {"id":"x"} leaves mask0 at -2, so enabled falls back to its default false; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(id, enabled, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SvFeatureFlag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SvFeatureFlag)"
}
