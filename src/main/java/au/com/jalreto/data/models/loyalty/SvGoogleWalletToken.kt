package au.com.jalreto.data.models.loyalty

import com.squareup.moshi.Json

data class SvGoogleWalletToken(
    @Json(name = "token")
    val token: String,
)
