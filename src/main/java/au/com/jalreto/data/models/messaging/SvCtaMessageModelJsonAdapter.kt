/*
 * Converts SvCtaMessageModel to and from a JSON object with Moshi, using a separate adapter for
 * each property type. fromJson reads keys in any order into locals and records which ones were
 * seen in a bit mask. It then calls either the plain constructor, when all ten keys were seen, or
 * Kotlin's synthetic defaults constructor, which fills in the missing values. That second
 * constructor is found by reflection once and cached in constructorRef. toJson always writes all
 * ten keys in the same order that options lists them.
 */
package au.com.jalreto.data.models.messaging

import au.com.jalreto.enums.BehaviourType
import au.com.jalreto.enums.MessageMode
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SvCtaMessageModelJsonAdapter(moshi: Moshi) :
    JsonFieldAdapter<SvCtaMessageModel>() {

    /**
     * Index order here is the contract for selectName in fromJson: index 0 maps to source and
     * index 9 to storeName, and bit n of the mask belongs to index n.
     */
    private val options = JsonReader.Options.of(
        "source",
        "code",
        "level",
        "mode",
        "title",
        "text",
        "image",
        "cta",
        "behaviours", "storeName"
    )

    /**
     * This one adapter is reused for every non-null String property: source, code, level, title
     * and text.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "source"
    )

    private val messageModeAdapter = moshi.adapter<MessageMode>(
        MessageMode::class.java,
        emptySet(),
        "mode"
    )

    /**
     * This adapter is used for image and storeName, the two properties that may hold JSON null.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "image")

    private val listOfSvCtaAdapter = moshi.adapter<List<SvCtaMessageModel.SvCta>>(
        Types.newParameterizedType(
            List::class.java, SvCtaMessageModel.SvCta::class.java
        ),
        emptySet(),
        "svCtaList"
    )

    private val listOfBehaviourTypeAdapter =
        moshi.adapter<List<BehaviourType>>(
            Types.newParameterizedType(
                List::class.java, BehaviourType::class.java
            ), emptySet(), "behaviourList"
        )

    /**
     * This starts empty and is filled on the first decode that lacks at least one key. Two threads
     * racing on that first lookup may each resolve it, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<SvCtaMessageModel>? =
        null

    /**
     * The capacity of 39 equals the length of the appended label.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(SvCtaMessageModel)")
        }

    override fun fromJson(reader: JsonReader): SvCtaMessageModel {
        reader.beginObject()
        // Each property read from the JSON clears its bit; unread ones fall back to the constructor defaults.
        var mask = -1

        var source: String? = null
        var code: String? = null
        var level: String? = null
        var mode: MessageMode? = null
        var title: String? = null
        var text: String? = null
        var image: String? = null
        var svCtaList: List<SvCtaMessageModel.SvCta>? = null
        var behaviourList: List<BehaviourType>? = null
        var storeName: String? = null
        // If a key appears twice, the later value overwrites the earlier one, and its bit is
        // simply cleared again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a non-null property throws rather than falling
                    // back to the default. The first argument to unexpectedNull is the Kotlin
                    // property name and the second is the JSON key.
                    source = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "source",
                            "source",
                            reader
                        )
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "code",
                            "code",
                            reader
                        )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    level = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "level",
                            "level",
                            reader
                        )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    mode = messageModeAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "mode",
                            "mode",
                            reader
                        )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "title",
                            "title",
                            reader
                        )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    text = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "text",
                            "text",
                            reader
                        )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    // No null check here: an explicit null is stored and the bit is cleared, so
                    // null replaces the default empty string instead of being treated as missing.
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    // The error names the property svCtaList while the JSON key is cta, because
                    // the two differ.
                    svCtaList = listOfSvCtaAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "svCtaList",
                            "cta",
                            reader
                        )

                    mask = mask and 0x80.inv()
                }

                8 -> {
                    // The error names the property behaviourList while the JSON key is behaviours.
                    behaviourList = listOfBehaviourTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "behaviourList",
                            "behaviours",
                            reader
                        )

                    mask = mask and 0x100.inv()
                }

                9 -> {
                    storeName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // The value -0x400 has bits 0 to 9 clear and every higher bit set, which means all ten
        // keys were read. In that case every non-null local was assigned from a checked non-null
        // result, so the casts below cannot fail.
        if (mask == -0x400) {
            @Suppress("UNCHECKED_CAST")
            return SvCtaMessageModel(
                source as String,
                code as String,
                level as String,
                mode as MessageMode,
                title as String,
                text as String,
                image,
                svCtaList as List<SvCtaMessageModel.SvCta>,
                behaviourList as List<BehaviourType>, storeName
            )
        }

        // The parameter list mirrors the ten properties, then an Int mask and a
        // DefaultConstructorMarker, which is the shape Kotlin gives the synthetic constructor for
        // defaulted parameters.
        val constructor =
            this.constructorRef
                ?: SvCtaMessageModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MessageMode::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
        // Each bit still set tells the synthetic constructor to use that parameter's default. For
        // example, if only code and title were present, mask = -1 and ~0x2 and ~0x10 = -19, so
        // source, level and the other unread properties take their declared defaults.
        return constructor.newInstance(
            source,
            code,
            level,
            mode,
            title,
            text,
            image,
            svCtaList,
            behaviourList,
            storeName,
            mask,
            null
        )
    }

    /**
     * Writes every key on every call, including image and storeName when they are null, passing
     * those nulls on to nullableStringAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: SvCtaMessageModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("level")
        stringAdapter.toJson(writer, value_.level)
        writer.name("mode")
        messageModeAdapter.toJson(writer, value_.mode)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        // The property svCtaList is written under the JSON key cta, matching the name that
        // fromJson reads at index 7.
        writer.name("cta")
        listOfSvCtaAdapter.toJson(writer, value_.svCtaList)
        writer.name("behaviours")
        listOfBehaviourTypeAdapter.toJson(writer, value_.behaviourList)
        writer.name("storeName")
        nullableStringAdapter.toJson(writer, value_.storeName)
        writer.endObject()
    }

}
