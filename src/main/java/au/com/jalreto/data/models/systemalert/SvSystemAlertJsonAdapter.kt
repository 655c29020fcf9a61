package au.com.jalreto.data.models.systemalert

import java.lang.reflect.Constructor
import unnamed.AdapterUtils
import unnamed.JsonConfig
import unnamed.JsonFieldAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options

class SvSystemAlertJsonAdapter(
    moshi: Moshi
) : JsonFieldAdapter<SvSystemAlert>() {

    /**
     * Cached after the first lookup and volatile so other threads see it. Two threads racing only
     * repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SvSystemAlert>? = null

    /**
     * The order of these names fixes the indexes the reader returns: 0 title, 1 message, 2
     * enabled.
     */
    private val options: Options = Options.a("title", "message", "enabled")

    private val nullableStringAdapter: JsonFieldAdapter<String?> =
        AdapterUtils.adapter(
            moshi,
            String::class.java,
            "title",
            "adapter(...)"
        )

    private val booleanAdapter: JsonFieldAdapter<Boolean> =
        AdapterUtils.adapter(moshi, Boolean::class.javaPrimitiveType, "enabled", "adapter(...)")

    override fun toString(): String = "GeneratedJsonAdapter(SvSystemAlert)"

    override fun fromJson(reader: JsonReader): SvSystemAlert {
        var title: String? = null
        var message: String? = null
        var enabledIsAccepted = false
        var enabledSet: Boolean? = false
        // Each cleared bit marks a parameter that was read from the JSON
        var mask = -1
        reader.c()
        while (reader.w()) {
            when (reader.B0(options)) {
                -1 -> {
                    reader.D0()
                    reader.E0()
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
                    // A JSON null for enabled fails, because the property is non-null. Only an
                    // absent key falls back to false.
                    if (enabledSet == null) {
                        throw JsonConfig.m(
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
        reader.h()
        // 0xfffffff8 is minus one with bits 0 to 2 cleared. It matches only when all three keys
        // were present, so the plain constructor can be used.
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
                    JsonConfig.c,
                ).also { this.constructorRef = it }
            // enabledSet is asserted non-null only after enabledIsAccepted shows it was read, and
            // the null check above already rejected null.
            val enabledOrDefault = if (enabledIsAccepted) enabledSet!! else false
            // Each set bit in mask makes the defaults constructor use that parameter's default.
            // The trailing null fills its last declared parameter.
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
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.A("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.A("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.A("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.s()
    }

}
