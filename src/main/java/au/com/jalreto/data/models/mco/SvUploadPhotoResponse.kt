package au.com.jalreto.data.models.mco

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Photo upload response object
 */

@Keep
@JsonClass(generateAdapter = true)
data class SvUploadPhotoResponse(
    @Json(name = "version") val version: String,
)
