/*
 * Converts between JSON objects and SvOffers values with Moshi. fromJson reads each known key
 * through a delegate adapter into a local variable, and toJson writes every property back under
 * the same key names. While reading, a bit mask records which of the eight properties that have
 * defaults were present. If all eight appear, the primary constructor is called directly.
 * Otherwise Kotlin's default-argument constructor is found by reflection and cached. The options
 * order, the branch numbers in fromJson and the mask bits must all stay aligned with the
 * constructor's parameter order.
 */
package au.com.jalreto.data.models.offers

import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SvOffersJsonAdapter(
        moshi: Moshi
    ) : JsonAdapter<SvOffers>() {
        /**
         * A key's position in this list is the number selectName returns, so each branch in
         * fromJson depends on this order. The JSON key offerId fills the id property.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("offerId",
        "propositionId",
        "activated",
        "count",
        "description",
        "endDate",
        "image",
        "price",
        "startDate",
        "termsConditions",
        "title",
        "type",
        "weight")

        /**
         * Shared by offerId and propositionId, both when reading and when writing.
         */
        private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")

        private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "activated")

        /**
         * Shared by count and weight.
         */
        private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "count")

        /**
         * Used for description, image, price, title and type. A JSON null for any of them throws
         * unexpectedNull.
         */
        private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "description")

        private val dateAdapter: JsonAdapter<Date> =
            moshi.adapter(Date::class.java, emptySet(), "endDate")

        /**
         * Only termsConditions accepts null, so it alone is read without a null check.
         */
        private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "termsConditions")

        /**
         * Volatile so that a constructor found on one thread is seen by others. If two threads
         * look it up at once, the lookup is simply done twice.
         */
        @Volatile
        private var constructorRef: Constructor<SvOffers>? = null

        override fun toString(): String = "GeneratedJsonAdapter(" + "SvOffers" + ")"

        override fun fromJson(reader: JsonReader): SvOffers {
            // Required properties start as null so that a missing key can be detected after the
            // loop. propositionId and count start at zero placeholders, which the default
            // constructor replaces when their mask bits stay set.
            var id: Long? = null
            var propositionId: Long = 0L
            var activated: Boolean? = null
            var count: Int = 0
            var description: String? = null
            var endDate: Date? = null
            var image: String? = null
            var price: String? = null
            var startDate: Date? = null
            var termsConditions: String? = null
            var title: String? = null
            var type: String? = null
            var weight: Int? = null

            // All bits start set. Bit i is cleared when constructor parameter i has been read, and
            // a set bit later means "use the default".
            var mask0 = -1
            reader.beginObject()
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // id has no default, so no mask bit is cleared. Its absence is caught only
                    // after the loop.
                    0 -> {
                        // id
                        id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "offerId",
                            reader)
                    }
                    1 -> {
                        // propositionId
                        propositionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("propositionId",
                        "propositionId", reader)
                        // Clears bit 1, which is the position of propositionId among the
                        // constructor parameters.
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                    2 -> {
                        // activated
                        activated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activated",
                            "activated", reader)
                    }
                    3 -> {
                        // count
                        count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                        // Clears bit 3 for count. The other cleared bits follow the same scheme:
                        // 4, 6, 7, 9, 10 and 11.
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }
                    4 -> {
                        // description
                        description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                        mask0 = mask0 and 0xffffffef.toInt()
                    }
                    5 -> {
                        // endDate
                        endDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "endDate",
                        reader)
                    }
                    6 -> {
                        // image
                        image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
                        reader)
                        mask0 = mask0 and 0xffffffbf.toInt()
                    }
                    7 -> {
                        // price
                        price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
                        reader)
                        mask0 = mask0 and 0xffffff7f.toInt()
                    }
                    8 -> {
                        // startDate
                        startDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
                        "startDate", reader)
                    }
                    9 -> {
                        // termsConditions
                        termsConditions = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffdff.toInt()
                    }
                    10 -> {
                        // title
                        title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                        mask0 = mask0 and 0xfffffbff.toInt()
                    }
                    11 -> {
                        // type
                        type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                        mask0 = mask0 and 0xfffff7ff.toInt()
                    }
                    12 -> {
                        // weight
                        weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight",
                        reader)
                    }
                    -1 -> {
                        // Unknown keys are consumed name and value together, so the reader stays
                        // positioned on the next key.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

            // Clearing bits 1, 3, 4, 6, 7, 9, 10 and 11 from -1 leaves exactly 0xfffff125. If
            // "image" is missing, bit 6 stays set, giving 0xfffff165, and the reflective path runs
            // instead.
            return if (mask0 == 0xfffff125.toInt()) {
                // The as String casts hold because reaching this branch means each of those values
                // was assigned a non-null string.
                @Suppress("UNCHECKED_CAST")
                SvOffers(
                    id = id ?: throw Util.missingProperty("id", "offerId", reader),
                    propositionId = propositionId,
                    activated = activated ?: throw Util.missingProperty("activated", "activated", reader),
                    count = count,
                    description = description as String,
                    endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
                    image = image as String,
                    price = price as String,
                    startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                    termsConditions = termsConditions,
                    title = title as String,
                    type = type as String,
                    weight = weight ?: throw Util.missingProperty("weight", "weight", reader)
                )
            } else {
                // The parameter list mirrors the primary constructor, then adds the int mask and
                // the marker that Kotlin's default-argument constructor takes.
                val localConstructor: Constructor<SvOffers> = constructorRef ?: SvOffers::class.java.getDeclaredConstructor(
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Date::class.java,
                            String::class.java,
                            String::class.java,
                            Date::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { constructorRef = it }
                // Absent defaultable values are passed as null or zero. The constructor ignores
                // them because their bits in mask0 are set. Required properties still throw
                // missingProperty here.
                localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "offerId", reader),
                    propositionId,
                    activated ?: throw Util.missingProperty("activated", "activated", reader),
                    count,
                    description,
                    endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
                    image,
                    price,
                    startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                    termsConditions,
                    title,
                    type,
                    weight ?: throw Util.missingProperty("weight", "weight", reader),
                    mask0,
                    null
                )
            }
        }

        /**
         * Writes all thirteen keys in a fixed order. Keys are always written, even when a value
         * equals its default.
         */
        override fun toJson(writer: JsonWriter, value: SvOffers?) {
            if (value == null) {
                // A null top-level value is rejected, so callers must wrap the adapter with
                // nullSafe() to write null.
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            writer.beginObject()
            writer.name("offerId")
            longAdapter.toJson(writer, value.id)
            writer.name("propositionId")
            longAdapter.toJson(writer, value.propositionId)
            writer.name("activated")
            booleanAdapter.toJson(writer, value.activated)
            writer.name("count")
            intAdapter.toJson(writer, value.count)
            writer.name("description")
            stringAdapter.toJson(writer, value.description)
            writer.name("endDate")
            dateAdapter.toJson(writer, value.endDate)
            writer.name("image")
            stringAdapter.toJson(writer, value.image)
            writer.name("price")
            stringAdapter.toJson(writer, value.price)
            writer.name("startDate")
            dateAdapter.toJson(writer, value.startDate)
            writer.name("termsConditions")
            // The only property that may be written as a JSON null.
            nullableStringAdapter.toJson(writer, value.termsConditions)
            writer.name("title")
            stringAdapter.toJson(writer, value.title)
            writer.name("type")
            stringAdapter.toJson(writer, value.type)
            writer.name("weight")
            intAdapter.toJson(writer, value.weight)
            writer.endObject()
        }
    }
