/*
 * Converts OpenIdTokenPayload to and from a JSON object keyed session_expires_in and
 * session_auth_time. Both values are read as Longs into nullable locals, unknown keys are skipped,
 * and the payload is built after the object closes. A JSON null throws unexpectedNull and a
 * missing key throws missingProperty. toJson writes both keys and rejects a null payload.
 */
package au.com.jalreto.data.models.authentication

import com.squareup.moshi.internal.Util as JsonConfig
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OpenIdTokenPayloadJsonAdapter(moshi: Moshi) : JsonFieldAdapter<OpenIdTokenPayload>() {
    private val options: JsonOptions = JsonOptions.of("session_expires_in", "session_auth_time")

    /**
     * A primitive Long adapter, so a non-numeric value fails while reading instead of reaching the
     * payload.
     */
    private val longAdapter: JsonFieldAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "expiryTime"
    )

    override fun fromJson(reader: JsonReader): OpenIdTokenPayload {
        reader.beginObject()
        // Nullable locals, rather than defaults, let the code tell an absent key from a value of
        // 0. A value of 0 is accepted, while a missing key throws.
        var expiryTime: Long? = null
        var sessionAuthTime: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    expiryTime = longAdapter.fromJson(reader)
                        ?: throw JsonConfig.unexpectedNull("expiryTime", "session_expires_in", reader)
                }

                1 -> {
                    sessionAuthTime = longAdapter.fromJson(reader)
                        ?: throw JsonConfig.unexpectedNull("sessionAuthTime", "session_auth_time", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When both keys are missing, the error names expiryTime first, because the arguments are
        // checked in order.
        return OpenIdTokenPayload(
            expiryTime = expiryTime ?: throw JsonConfig.missingProperty("expiryTime", "session_expires_in", reader),
            sessionAuthTime =
                sessionAuthTime ?: throw JsonConfig.missingProperty("sessionAuthTime", "session_auth_time", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpenIdTokenPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("session_expires_in")
            longAdapter.toJson(writer, value_.expiryTime)
            writer.name("session_auth_time")
            longAdapter.toJson(writer, value_.sessionAuthTime)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OpenIdTokenPayload)"
    }
}
