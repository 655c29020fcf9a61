package au.com.jalreto.domain.models.mco

/**
 * Data class which holds the identifiers of a beacon
 */
data class BeaconData(
    val uuid: String,
    val major: Int,
    val minor: Int
)
