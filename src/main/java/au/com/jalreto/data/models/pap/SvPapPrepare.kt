package au.com.jalreto.data.models.pap

import androidx.annotation.Keep
import unnamed.Json
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvPapPrepare(
    @Json(name = "storeId")
    val storeId: String
)
