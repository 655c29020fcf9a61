/*
 * Converts JWTPayload to and from JSON through Moshi, linking each claim name to its string
 * property. fromJson reads object fields in any order, matching each name against a shared options
 * table and decoding its value with one shared String adapter. toJson always writes the four
 * claims in a fixed order.
 */
package au.com.jalreto.domain.models.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class JWTPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JWTPayload>() {

    /**
     * Index order here sets the branches in fromJson: selectName returns 0 for sub_jwt up to 3 for
     * exp, and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("sub_jwt", "sub", "iss", "exp")

    /**
     * A single String adapter serves all four fields, since each claim is a plain string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "idToken",
    )

    /**
     * Every field is required: a null value or a missing field throws an exception.
     */
    override fun fromJson(reader: JsonReader): JWTPayload {

        // Every local starts as null, so a null left after the loop means that field never
        // appeared.
        var idToken: String? = null
        var objectId: String? = null
        var deviceUuid: String? = null
        var expiry: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken", "sub_jwt", reader)
                1 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "sub", reader)
                2 -> deviceUuid =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceUuid", "iss", reader)
                3 -> expiry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiry", "exp", reader)
                -1 -> {
                    // Unknown fields are skipped, so an extra "aud" entry is ignored rather than
                    // failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run in field order, so with both sub and iss absent the
        // error names objectId.
        return JWTPayload(
            idToken = idToken ?: throw Util.missingProperty("idToken", "sub_jwt", reader),
            objectId = objectId ?: throw Util.missingProperty("objectId", "sub", reader),
            deviceUuid = deviceUuid ?: throw Util.missingProperty("deviceUuid", "iss", reader),
            expiry = expiry ?: throw Util.missingProperty("expiry", "exp", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: JWTPayload?) {

        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sub_jwt")
        stringAdapter.toJson(writer, value_.idToken)
        writer.name("sub")
        stringAdapter.toJson(writer, value_.objectId)
        writer.name("iss")
        stringAdapter.toJson(writer, value_.deviceUuid)
        // Unlike JWTPayload.toString, this writes exp as a quoted JSON string.
        writer.name("exp")
        stringAdapter.toJson(writer, value_.expiry)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(JWTPayload)")
    }
}
