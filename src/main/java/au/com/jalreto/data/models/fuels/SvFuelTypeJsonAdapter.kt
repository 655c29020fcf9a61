/*
 * Reads and writes SvFuelType as a JSON object with Moshi, using one shared String adapter and one
 * Int adapter. fromJson accepts keys in any order, skips unknown keys and rejects explicit nulls,
 * and it clears a mask bit whenever image or order is read. If both were read it calls the primary
 * constructor; otherwise it calls the cached Kotlin defaults constructor with the mask, so absent
 * fields get their declared defaults "" and 0. toJson always writes all six keys.
 */
package au.com.jalreto.data.models.fuels

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonReader as JsonReaderInput
import com.squareup.moshi.internal.Util as JsonConfig
import com.squareup.moshi.JsonWriter as JsonWriterOutput
import com.squareup.moshi.Moshi

internal class SvFuelTypeJsonAdapter(moshi: Moshi) : JsonFieldAdapter<SvFuelType>() {
    private val options = JsonOptions.of(
        "key", "grade", "name", "description", "image", "order",
    )

    private val stringAdapter: JsonFieldAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "key",
    )
    private val intAdapter: JsonFieldAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "order",
    )

    @Volatile
    private var constructorRef: Constructor<SvFuelType>? = null

    override fun fromJson(reader: JsonReaderInput): SvFuelType {
        // image starts null and order starts at 0; each placeholder is passed on only while its
        // mask bit is still set, and then the constructor substitutes the declared default.
        var image: String? = null
        var key: String? = null
        var grade: String? = null
        var name: String? = null
        var description: String? = null
        var order: Int? = 0
        // Bit 4 (0x10) belongs to image and bit 5 (0x20) to order, matching their constructor
        // positions; clearing both gives -1 and not 0x30 = -49.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // The case order inside when does not matter because each index is distinct; the
            // indices follow the options list.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> key = stringAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("key", "key", reader)
                1 -> grade = stringAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("grade", "grade", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("name", "name", reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull(
                    "description", "description", reader,
                )
                4 -> {
                    image = stringAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull(
                        "image", "image", reader,
                    )
                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    order = intAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("order", "order", reader)
                    mask0 = mask0 and (0x20.inv())
                }
            }
        }
        reader.endObject()

        if (mask0 == -49) {
            // Both defaulted fields were read: use the primary constructor.
            return SvFuelType(
                key = key ?: throw JsonConfig.missingProperty("key", "key", reader),
                grade = grade ?: throw JsonConfig.missingProperty("grade", "grade", reader),
                name = name ?: throw JsonConfig.missingProperty("name", "name", reader),
                description = description ?: throw JsonConfig.missingProperty("description", "description", reader),
                image = image as String,
                order = order!!,
            )
        }
        // Defaulted path - invoke synthetic ctor.
        var ctor = constructorRef
        if (ctor == null) {
            // Int uses javaPrimitiveType so the signature matches the int parameters; the second
            // int is the mask, followed by the marker class.
            ctor = SvFuelType::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonConfig.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }
        // Example: JSON with only key, grade, name and description leaves mask0 at -1, so the
        // object gets image "" and order 0; with image but no order, mask0 is -17 and only order
        // takes its default of 0.
        return ctor.newInstance(
            key ?: throw JsonConfig.missingProperty("key", "key", reader),
            grade ?: throw JsonConfig.missingProperty("grade", "grade", reader),
            name ?: throw JsonConfig.missingProperty("name", "name", reader),
            description ?: throw JsonConfig.missingProperty("description", "description", reader),
            image,
            order,
            mask0,
            null,
        )
    }

    /**
     * Writes all six keys even when image and order hold their defaults; a null value throws
     * instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriterOutput, value_: SvFuelType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key"); stringAdapter.toJson(writer, value_.key)
        writer.name("grade"); stringAdapter.toJson(writer, value_.grade)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("description"); stringAdapter.toJson(writer, value_.description)
        writer.name("image"); stringAdapter.toJson(writer, value_.image)
        writer.name("order"); intAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SvFuelType)"
}
