/*
 * Carries a fuel name and a location for a best-price lookup.
 */
package au.com.jalreto.domain.models.fuels

data class FindBestPriceRequest (
    val fuel: String,
    val latitude: Double,
    val longitude: Double
)
