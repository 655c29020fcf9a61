/*
 * Reads and writes SvNotificationStatus as a JSON object with hand-written Moshi logic. fromJson
 * collects each known key into a nullable local, skips unknown keys, and then builds the object.
 * toJson writes both keys in a fixed order. The options list and the delegate adapters are built
 * once for each adapter instance.
 */
package au.com.jalreto.data.models.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SvNotificationStatusJsonAdapter(moshi: Moshi) : JsonAdapter<SvNotificationStatus>() {
    /**
     * selectName returns the index of the name in this list, so 0 means pushId and 1 means
     * allowPush, and the when branches depend on this order.
     */
    private val options = JsonReader.Options.of("pushId", "allowPush")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "pushId")
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!, emptySet(), "allowPush"
    )

    override fun fromJson(reader: JsonReader): SvNotificationStatus {
        var pushId: String? = null
        var allowPush: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key throws instead of being stored, and a
                // repeated key overwrites the earlier value.
                0 -> pushId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "pushId", "pushId", reader
                )
                1 -> allowPush = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "allowPush", "allowPush", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent from the object leaves its local null, so construction throws
        // missingProperty naming that key.
        return SvNotificationStatus(
            pushId = pushId ?: throw missingProperty("pushId", "pushId", reader),
            allowPush = allowPush ?: throw missingProperty("allowPush", "allowPush", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SvNotificationStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pushId")
        stringAdapter.toJson(writer, value_.pushId)
        writer.name("allowPush")
        booleanAdapter.toJson(writer, value_.allowPush)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SvNotificationStatus)"
}
