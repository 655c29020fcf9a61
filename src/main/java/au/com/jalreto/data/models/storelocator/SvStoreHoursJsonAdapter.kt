/*
 * Moshi adapter for SvStoreHours JSON objects with keys order, day, open and isToday. fromJson
 * reads the object key by key and hands each value to a typed sub-adapter. It rejects nulls and
 * missing required keys. When isToday was present it calls the plain constructor; otherwise it
 * calls a cached reflective default-argument constructor so that Kotlin supplies the isToday
 * default. toJson writes all four keys back in a fixed order.
 */
package au.com.jalreto.data.models.storelocator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SvStoreHoursJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SvStoreHours>() {
    /**
     * The key order here fixes the indexes selectName returns in fromJson: 0 order, 1 day, 2 open,
     * 3 isToday.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "order",
        "day",
        "open",
        "isToday"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "order"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "day"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "isToday"
    )

    /**
     * Looked up on the first object that lacks isToday and reused after that; two threads racing
     * here would only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SvStoreHours>? = null
    override fun fromJson(reader: JsonReader): SvStoreHours {
        var order: Int? = null
        var isToday: Boolean? = false
        // Bit 3 (0x8) stands for the fourth constructor parameter, isToday; -1 sets every bit, so
        // its default applies until the key is seen.
        var mask0 = -1
        var day: String? = null
        var open: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key throws JsonDataException instead of leaving the field
                // null; a repeated key overwrites the earlier value.
                0 -> order = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "order", "order", reader
                    ).also { throw it }
                1 -> day = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "day", "day", reader
                    ).also { throw it }
                2 -> open = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "open_", "open", reader
                    ).also { throw it }
                3 -> {
                    isToday = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "isToday", "isToday", reader
                        ).also { throw it }
                    // isToday was present, clear its default bit
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown keys, for which selectName gives -1, are skipped along with their
                    // values so that extra fields don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with isToday present, -1 and 0xfffffff7 leaves 0xfffffff7, so the primary
        // constructor is used; without it, mask0 stays -1 and the reflective branch runs.
        if (mask0 == 0xfffffff7.toInt()) {
            return SvStoreHours(order
                ?: throw missingProperty(
                    "order", "order", reader
                ), day
                ?: throw missingProperty("day", "day", reader), open
                ?: throw missingProperty(
                    "open_", "open", reader
                ), isToday!!)
        } else {
            // The synthetic constructor takes the four fields plus the mask and a marker; Kotlin's
            // generated code substitutes the default for each parameter whose mask bit is set.
            val localConstructor: Constructor<SvStoreHours> =
                this.constructorRef
                    ?: SvStoreHours::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }

            // Required keys are checked here as well, because this path skips the checks in the
            // direct constructor call.
            if (order == null) throw missingProperty("order", "order", reader)
            if (day == null) throw missingProperty("day", "day", reader)
            if (open == null) throw missingProperty("open_", "open", reader)

            // isToday is a false placeholder here; the set mask bit makes the constructor
            // apply the isToday default.
            return localConstructor.newInstance(
                order,
                day,
                open,
                isToday,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SvStoreHours?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key, including isToday when it is false, is written each time, so the output
        // parses back to an equal SvStoreHours.
        writer.beginObject()
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("day")
        stringAdapter.toJson(writer, value_.day)
        writer.name("open")
        stringAdapter.toJson(writer, value_.open)
        writer.name("isToday")
        booleanAdapter.toJson(writer, value_.isToday)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SvStoreHours)"
    }
}
