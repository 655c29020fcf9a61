/*
 * Converts SvTermsCond to and from JSON with seven keys. fromJson reads the keys in any order,
 * clears a mask bit for each optional field it meets, and tracks feature and version separately
 * because those two have no defaults and must be present. After the object ends it rejects a
 * missing feature or version. It then builds the value through the plain constructor if every
 * optional key appeared, or through a cached reflective defaults constructor otherwise. toJson
 * writes all seven keys in declaration order.
 */
package au.com.jalreto.data.models.termscond

import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.internal.Util as JsonConfig
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class SvTermsCondJsonAdapter(
    moshi: Moshi
) : JsonFieldAdapter<SvTermsCond>() {

    /**
     * Cached after the first defaults-path lookup; Volatile makes it visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<SvTermsCond>? = null

    /**
     * These positions drive the when branches in fromJson and match the bit numbers cleared in
     * mask, from 0 for isLatestAccepted through 6 for url.
     */
    private val options: Options =
        Options.of(
            "isLatestAccepted",
            "isAnyAccepted",
            "isAccepted",
            "timestamp",
            "feature",
            "version",
            "url"
        )

    private val nullableBooleanAdapter: JsonFieldAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLatestAccepted")

    private val booleanAdapter: JsonFieldAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAccepted")

    /**
     * The given Moshi must be able to supply a Date adapter, because this lookup runs when the
     * adapter is constructed.
     */
    private val nullableDateAdapter: JsonFieldAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "timestamp")

    /**
     * Shared by feature and version, and both of them reject a JSON null below.
     */
    private val stringAdapter: JsonFieldAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "feature")

    private val nullableStringAdapter: JsonFieldAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(SvTermsCond)"

    override fun fromJson(reader: JsonReader): SvTermsCond {
        var isLatestAccepted: Boolean? = null
        var isAnyAccepted: Boolean? = null
        var isAcceptedIsAccepted = false
        // Starts as false so the fast path never sees null; isAcceptedIsAccepted says whether the
        // value came from the JSON.
        var isAcceptedSet: Boolean? = false
        var timestamp: Date? = null
        var feature: String? = null
        var versionIsAccepted = false
        // version is tracked with its own flag rather than a mask bit, because it has no default
        // to fall back on.
        var versionSet: String? = null
        var url: String? = null
        // Each cleared bit marks an optional parameter that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a repeated key
            // simply overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isLatestAccepted = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    isAnyAccepted = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    isAcceptedSet = booleanAdapter.fromJson(reader)
                    if (isAcceptedSet == null) {
                        throw JsonConfig.unexpectedNull(
                            "isAccepted",
                            "isAccepted",
                            reader
                        )
                    }
                    isAcceptedIsAccepted = true
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    timestamp = nullableDateAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    // feature clears no mask bit. Its presence is checked after the loop by
                    // testing feature for null.
                    feature = stringAdapter.fromJson(reader)
                    if (feature == null) {
                        throw JsonConfig.unexpectedNull(
                            "feature",
                            "feature",
                            reader
                        )
                    }
                }

                5 -> {
                    versionSet = stringAdapter.fromJson(reader)
                    if (versionSet == null) {
                        throw JsonConfig.unexpectedNull(
                            "version",
                            "version",
                            reader
                        )
                    }
                    versionIsAccepted = true
                }

                6 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }

            }
        }
        reader.endObject()
        // 0xffffffb0 is -1 with bits 0, 1, 2, 3 and 6 cleared, so it means all five optional keys
        // were read; bits 4 and 5 are never cleared. For example, a body with only feature and
        // version leaves mask at -1 and takes the else branch.
        if (mask == 0xffffffb0.toInt()) {
            val booleanValue = if (isAcceptedIsAccepted) isAcceptedSet!! else false
            // A missing feature throws a JsonDataException through missingProperty on both paths,
            // so the required check does not depend on which constructor is used.
            if (feature == null) {
                throw JsonConfig.missingProperty(
                    "feature",
                    "feature",
                    reader
                )
            }
            if (versionIsAccepted) {
                return SvTermsCond(
                    isLatestAccepted = isLatestAccepted,
                    isAnyAccepted = isAnyAccepted,
                    isAccepted = booleanValue,
                    timestamp = timestamp,
                    feature = feature,
                    version = versionSet!!,
                    url = url,
                )
            } else {
                throw JsonConfig.missingProperty(
                    "version",
                    "version",
                    reader
                )
            }
        } else {
            // Missing properties take their defaults through the synthetic defaults constructor
            val localConstructor: Constructor<SvTermsCond> = this.constructorRef
                ?: SvTermsCond::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Date::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonConfig.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The false here is only a placeholder when isAccepted was absent. Its mask bit 2 is
            // still set, so the defaults constructor substitutes the declared default.
            val booleanValue = if (isAcceptedIsAccepted) isAcceptedSet!! else false
            if (feature == null) {
                throw JsonConfig.missingProperty(
                    "feature",
                    "feature",
                    reader
                )
            }
            if (versionIsAccepted) {
                // The constructor receives the mask and a null marker as its last two arguments.
                // Any set bit among 0 to 3 and 6 selects that parameter's default value.
                return localConstructor.newInstance(
                    isLatestAccepted,
                    isAnyAccepted,
                    booleanValue,
                    timestamp,
                    feature,
                    versionSet,
                    url,
                    mask,
                    null
                )
            } else {
                throw JsonConfig.missingProperty(
                    "version",
                    "version",
                    reader
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: SvTermsCond?) {
        // Null is refused; wrap this adapter with nullSafe to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isLatestAccepted")
        nullableBooleanAdapter.toJson(writer, value_.isLatestAccepted)
        writer.name("isAnyAccepted")
        nullableBooleanAdapter.toJson(writer, value_.isAnyAccepted)
        writer.name("isAccepted")
        booleanAdapter.toJson(writer, value_.isAccepted)
        writer.name("timestamp")
        // timestamp goes through the same Date adapter used for reading, so its format is whatever
        // that adapter produces.
        nullableDateAdapter.toJson(writer, value_.timestamp)
        writer.name("feature")
        stringAdapter.toJson(writer, value_.feature)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

}
