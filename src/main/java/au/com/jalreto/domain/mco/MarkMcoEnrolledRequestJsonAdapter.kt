package au.com.jalreto.domain.mco

import unnamed.BundleUtils
import unnamed.JsonFieldAdapter
import unnamed.pi4
import unnamed.vl3
import unnamed.wn3
import unnamed.yl3
import unnamed.yv7

/**
 * Reads and writes MarkMcoEnrolledRequest as a JSON object with one field.
 */
class MarkMcoEnrolledRequestJsonAdapter(
    moshi: pi4
) : JsonFieldAdapter<MarkMcoEnrolledRequest>() {
    /**
     * Index 0 in this list is the 0 branch in fromJson.
     */
    private val options: vl3 = vl3.a("mcoEnrolled")

    private val booleanAdapter: JsonFieldAdapter<Boolean> =
        BundleUtils.adapter(
            moshi, Boolean::class.java, "mcoEnrolled", "adapter(...)"
        )

    override fun fromJson(reader: yl3): MarkMcoEnrolledRequest? {
        var mcoEnrolled: Boolean? = null

        reader.c()
        while (reader.w()) {
            when (reader.B0(this.options)) {
                // An explicit JSON null is rejected here rather than treated as absent. With
                // duplicate keys, the last value wins.
                0 -> mcoEnrolled = this.booleanAdapter.fromJson(reader) ?: throw yv7.m(
                    "mcoEnrolled", "mcoEnrolled", reader
                )
                -1 -> {
                    // Unknown names are skipped along with their values, so extra fields are
                    // ignored.
                    reader.D0()
                    reader.E0()
                }
            }
        }
        reader.h()
        // A missing field throws only after the whole object has been read.
        return MarkMcoEnrolledRequest(
            mcoEnrolled = mcoEnrolled ?: throw yv7.g(
                "mcoEnrolled", "mcoEnrolled", reader
            )
        )
    }

    override fun toJson(writer: wn3, value_: MarkMcoEnrolledRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.c()
        writer.A("mcoEnrolled")
        this.booleanAdapter.toJson(writer, value_.mcoEnrolled)
        writer.s()
    }

    override fun toString(): String {
        return BundleUtils.buildString(44, "GeneratedJsonAdapter(MarkMcoEnrolledRequest)", "toString(...)")
    }
}
