/*
 * Holds the JSON list of storage spots, each with a file name, upload headers and a storage URL.
 * Every property defaults to null, so any key may be absent.
 */
package au.com.jalreto.data.models.feedback

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvStorageSpots(
    @Json(name = "storageSpots")
    val storageSpots: List<SvStorageSpot>? = null
) {
    @Keep
    @JsonClass(generateAdapter = true)
    data class SvStorageSpot(
        @Json(name = "fileName")
        val fileName: String? = null,
        @Json(name = "uploadHeaders")
        val uploadHeaders: SvUploadHeaders? = null,
        @Json(name = "storageUrl")
        val storageUrl: String? = null
    ) {
        /**
         * Maps the hyphenated x-ms-blob-type key, which cannot be a plain Kotlin property name,
         * onto blobType.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class SvUploadHeaders(
            @Json(name = "x-ms-blob-type")
            val blobType: String? = null
        )
    }
}
