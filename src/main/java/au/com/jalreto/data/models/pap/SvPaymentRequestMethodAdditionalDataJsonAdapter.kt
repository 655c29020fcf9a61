/*
 * Translates SvPaymentRequestMethodAdditionalData to and from JSON. fromJson walks the object
 * once, matches each key to an index in options and holds the values in local variables. It builds
 * the object only after endObject, and unknown keys are skipped. toJson writes all three keys in
 * fixed order and emits null for either optional field without a value.
 */
package au.com.jalreto.data.models.pap

import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SvPaymentRequestMethodAdditionalDataJsonAdapter(moshi: Moshi) :
    JsonFieldAdapter<SvPaymentRequestMethodAdditionalData>() {
    /**
     * The index order is brand_code 0, stateData 1 and return_url 2, which matches the when
     * branches below.
     */
    private val options = JsonReader.Options.of("brand_code", "stateData", "return_url")
    
    /**
     * This adapter is shared by brand_code and stateData, since both are nullable Strings.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "brand_code")
    
    private val stringAdapter = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "return_url")
    
    override fun fromJson(reader: JsonReader): SvPaymentRequestMethodAdditionalData {
        var brandCode: String? = null
        var stateData: String? = null
        var returnUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    brandCode = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    stateData = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // For example, {"return_url": null} fails here, whereas {} gets through the
                    // loop and fails at missingProperty below.
                    returnUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("return_url", "return_url", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // brandCode is passed by position, so it binds to the first constructor parameter,
        // brand_code, while the others are named.
        return SvPaymentRequestMethodAdditionalData(
                brandCode,
            stateData = stateData,
            return_url = returnUrl ?: throw Util.missingProperty("return_url", "return_url", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: SvPaymentRequestMethodAdditionalData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand_code")
        nullableStringAdapter.toJson(writer, value_.brand_code)
        writer.name("stateData")
        nullableStringAdapter.toJson(writer, value_.stateData)
        writer.name("return_url")
        stringAdapter.toJson(writer, value_.return_url)
        writer.endObject()
    }
    
    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("SvPaymentRequestMethodAdditionalData").append(')')
        }
}
