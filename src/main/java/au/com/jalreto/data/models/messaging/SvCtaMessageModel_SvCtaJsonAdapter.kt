package au.com.jalreto.data.models.messaging

import au.com.jalreto.data.models.messaging.SvCtaMessageModel.SvCta
import au.com.jalreto.enums.CtaAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes SvCtaMessageModel.SvCta. Every field is optional; an absent one keeps its
 * declared default (order 0, label "", action Dismiss).
 */
class SvCtaMessageModel_SvCtaJsonAdapter(moshi: Moshi) : JsonAdapter<SvCta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order", "label", "action")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    private val ctaActionAdapter: JsonAdapter<CtaAction> = moshi.adapter(CtaAction::class.java, emptySet(), "action")

    @Volatile
    private var constructorRef: Constructor<SvCta>? = null

    override fun fromJson(reader: JsonReader): SvCta {
        var order: Int? = 0
        var label: String? = null
        var action: CtaAction? = null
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
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    action = ctaActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0x7.inv()) {
            return SvCta(order = order!!, label = label as String, action = action as CtaAction)
        }
        // Absent fields take their defaults through the synthetic default constructor.
        val localConstructor: Constructor<SvCta> = this.constructorRef
            ?: SvCta::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, CtaAction::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(order, label, action, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SvCta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("action")
        ctaActionAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SvCtaMessageModel.SvCta)"
}
