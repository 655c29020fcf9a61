package au.com.jalreto.data.models.feedback

import au.com.jalreto.data.models.feedback.SvFeedbackForm.SvFileUploaded
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes SvFeedbackForm.SvFileUploaded; all three fields are required and non-null.
 */
class SvFeedbackForm_SvFileUploadedJsonAdapter(moshi: Moshi) : JsonAdapter<SvFileUploaded>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fileName", "fileNameActual", "storageUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fileName")

    override fun fromJson(reader: JsonReader): SvFileUploaded {
        var fileName: String? = null
        var fileNameActual: String? = null
        var storageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName", "fileName", reader)
                1 -> fileNameActual = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileNameActual", "fileNameActual", reader)
                2 -> storageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storageUrl", "storageUrl", reader)
            }
        }
        reader.endObject()
        return SvFileUploaded(
            fileName = fileName ?: throw Util.missingProperty("fileName", "fileName", reader),
            fileNameActual = fileNameActual ?: throw Util.missingProperty("fileNameActual", "fileNameActual", reader),
            storageUrl = storageUrl ?: throw Util.missingProperty("storageUrl", "storageUrl", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SvFileUploaded?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileName")
        stringAdapter.toJson(writer, value_.fileName)
        writer.name("fileNameActual")
        stringAdapter.toJson(writer, value_.fileNameActual)
        writer.name("storageUrl")
        stringAdapter.toJson(writer, value_.storageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SvFeedbackForm.SvFileUploaded)"
}
