/*
 * Converts SvSystemAlert to and from a JSON object with the keys title, message and enabled.
 * fromJson reads the keys in any order and records in a bitmask which ones appeared. When all
 * three were present it calls the plain constructor; otherwise it uses a cached reflective
 * defaults constructor that fills in the missing values. toJson writes all three keys in a fixed
 * order.
 */
package au.com.jalreto.data.models.systemalert

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonConfig
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class SvSystemAlertJsonAdapter(
    moshi: Moshi
) : JsonFieldAdapter<SvSystemAlert>() {

    /**
     * Looked up the first time the defaults path runs and then reused. Volatile lets other threads
     * see it, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SvSystemAlert>? = null

    /**
     * The index order here must match the when branches in fromJson: 0 is title, 1 is message and
     * 2 is enabled.
     */
    private val options: Options = Options.of("title", "message", "enabled")

    private val nullableStringAdapter: JsonFieldAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title"
        )

    private val booleanAdapter: JsonFieldAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    override fun toString(): String = "GeneratedJsonAdapter(SvSystemAlert)"

    override fun fromJson(reader: JsonReader): SvSystemAlert {
        var title: String? = null
        var message: String? = null
        var enabledIsAccepted = false
        var enabledSet: Boolean? = false
        // Each cleared bit marks a parameter that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    enabledSet = booleanAdapter.fromJson(reader)
                    // A JSON null for enabled is rejected with a JsonDataException that names the
                    // path, because the property is non-null.
                    if (enabledSet == null) {
                        throw JsonConfig.unexpectedNull(
                            "enabled",
                            "enabled",
                            reader
                        )
                    }
                    enabledIsAccepted = true
                    mask = mask and (1 shl 2).inv()
                }

            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, so this path runs only when all three keys
        // were read.
        if (mask == 0xfffffff8.toInt()) {
            return SvSystemAlert(
                title = title,
                message = message,
                enabled = enabledSet!!,
            )
        } else {
            // Missing properties take their defaults through the synthetic defaults constructor
            val localConstructor: Constructor<SvSystemAlert> = this.constructorRef
                ?: SvSystemAlert::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonConfig.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // For input with only title, mask is 0xfffffffe. The set bits 1 and 2 make the
            // constructor use the defaults for message and enabled, so the false passed here is
            // ignored.
            val enabledOrDefault = if (enabledIsAccepted) enabledSet!! else false
            return localConstructor.newInstance(
                title,
                message,
                enabledOrDefault,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SvSystemAlert?) {
        // Null is refused here; callers that need null output must use nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

}
