/*
 * Converts JSON objects with the keys use, kty, alg, n and e to and from SvMcoRegisterPk through
 * one shared String adapter. fromJson reads keys in any order, drops unknown ones, and then checks
 * that all five were present. Errors name both the Kotlin property and the JSON key.
 */
package au.com.jalreto.data.models.mco

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SvMcoRegisterPkJsonAdapter(moshi: Moshi) : JsonAdapter<SvMcoRegisterPk>() {
    /**
     * The position of each key sets its selectName index: use 0, kty 1, alg 2, n 3, e 4.
     * Reordering this list without matching the when branches would assign values to the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("use", "kty", "alg", "n", "e")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "use")

    override fun fromJson(reader: JsonReader): SvMcoRegisterPk {
        reader.beginObject()
        var _use: String? = null
        var _keyType: String? = null
        var _algorithm: String? = null
        var _modulus: String? = null
        var _exponent: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull, rather than being left
                // for the missingProperty check.
                0 -> _use = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("use", "use", reader)
                // The first argument is the property name and the second is the JSON key, so
                // {"kty": null} reports keyType with kty.
                1 -> _keyType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyType", "kty", reader)
                2 -> _algorithm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("algorithm", "alg", reader)
                3 -> _modulus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modulus", "n", reader)
                4 -> _exponent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exponent", "e", reader)
                -1 -> {
                    // Unknown keys are consumed whole, including nested values, so parsing
                    // continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value wins, because each branch overwrites its local.
        return SvMcoRegisterPk(
            use = _use ?: throw Util.missingProperty("use", "use", reader),
            keyType = _keyType ?: throw Util.missingProperty("keyType", "kty", reader),
            algorithm = _algorithm ?: throw Util.missingProperty("algorithm", "alg", reader),
            modulus = _modulus ?: throw Util.missingProperty("modulus", "n", reader),
            exponent = _exponent ?: throw Util.missingProperty("exponent", "e", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SvMcoRegisterPk?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each one using its JSON name.
        writer.beginObject()
        writer.name("use")
        stringAdapter.toJson(writer, value_.use)
        writer.name("kty")
        stringAdapter.toJson(writer, value_.keyType)
        writer.name("alg")
        stringAdapter.toJson(writer, value_.algorithm)
        writer.name("n")
        stringAdapter.toJson(writer, value_.modulus)
        writer.name("e")
        stringAdapter.toJson(writer, value_.exponent)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("SvMcoRegisterPk")
        append(')')
    }
}
