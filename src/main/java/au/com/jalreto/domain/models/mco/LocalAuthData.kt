package au.com.jalreto.domain.models.mco

/**
 * represents the data class used for local authentication
 */
internal data class LocalAuthData(
    val algorithm: String
)
