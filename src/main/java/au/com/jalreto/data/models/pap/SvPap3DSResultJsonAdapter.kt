/*
 * Converts SvPap3DSResult to and from JSON with strict checks on every field. Reading collects
 * each value into a nullable local, rejecting an explicit JSON null as soon as it is read, and
 * after the object closes rejects any key that never appeared. Three shared adapters cover the
 * String, Int and Double fields, and writing emits all five keys in declaration order.
 */
package au.com.jalreto.data.models.pap

import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
        "DEPRECATION",
        "FunctionName",
        "LocalVariableName",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "PackageDirectoryMismatch",
        "RedundantExplicitType",
        "RedundantUnitReturnType",
        "SpellCheckingInspection",
        "SpellingViolation",
        "USELESS_CAST"
)
class SvPap3DSResultJsonAdapter(moshi: Moshi) : JsonFieldAdapter<SvPap3DSResult>() {
    /**
     * Positions 0 to 4 select the when branches in fromJson, so reordering this list means
     * reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "pump", "amount",
            "cartId", "threeDS")

    private val stringAdapter: JsonFieldAdapter<String> = moshi.adapter(String::class.java,
            emptySet(),  "storeId")

    /**
     * The primitive int adapter reads through nextInt, so a value such as "pump": 3.5 is rejected
     * rather than truncated.
     */
    private val intAdapter: JsonFieldAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(),  "pump")

    private val doubleAdapter: JsonFieldAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType, emptySet(),  "amount")

    override fun fromJson(reader: JsonReader): SvPap3DSResult {
        // Starting every local at null lets the check after the loop tell an absent key from a
        // present one.
        var storeId: String? = null
        var pump: Int? = null
        var amount: Double? = null
        var cartId: String? = null
        var threeDS: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, as in {"storeId": null}, fails here at once, unlike an omitted
                // key, which fails only at construction below.
                0 -> storeId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("storeId",
                        "storeId", reader)

                1 -> pump = intAdapter.fromJson(reader) ?: throw unexpectedNull("pump", "pump",
                        reader)

                2 -> amount = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("amount",
                        "amount", reader)

                3 -> cartId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cartId",
                        "cartId", reader)

                4 -> threeDS = stringAdapter.fromJson(reader) ?: throw unexpectedNull("threeDS",
                        "threeDS", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are reported in argument order, so {"storeId":"s","pump":1} fails on amount,
        // the first one missing.
        return SvPap3DSResult(
                storeId = storeId ?: throw missingProperty("storeId", "storeId", reader),
                pump = pump ?: throw missingProperty("pump", "pump", reader),
                amount = amount ?: throw missingProperty("amount", "amount", reader),
                cartId = cartId ?: throw missingProperty("cartId", "cartId", reader),
                threeDS = threeDS ?: throw missingProperty("threeDS", "threeDS", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SvPap3DSResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields need no null checks on write because SvPap3DSResult declares all of them
        // non-null.
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("pump")
        intAdapter.toJson(writer, value_.pump)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("cartId")
        stringAdapter.toJson(writer, value_.cartId)
        writer.name("threeDS")
        stringAdapter.toJson(writer, value_.threeDS)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SvPap3DSResult)"
}
