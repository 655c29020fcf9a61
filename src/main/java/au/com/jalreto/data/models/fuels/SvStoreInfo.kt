/*
 * Models one store record that a Moshi-generated adapter decodes from JSON, mapping JSON keys such
 * as "storeId" and "sap1_rev_name" onto Kotlin property names. Because location is a DoubleArray,
 * the data class's generated equality would compare it by reference, so equals and hashCode are
 * written out by hand. Both compare location by content and cover the same fields, which keeps
 * hash-based collections consistent.
 */
package au.com.jalreto.data.models.fuels

import androidx.annotation.Keep
import au.com.jalreto.data.models.storelocator.SvStoreHours
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SvStoreInfo(
    @Json(name = "storeId") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "location") val location: DoubleArray,
    @Json(name = "coordinates") val coordinates: SvCoordinate,
    @Json(name = "address") val address: SvStoreAddress,
    @Json(name = "phone") val phone: String,
    @Json(name = "allHours") val allHours: Boolean,
    @Json(name = "openNext7Days") val openNext7Days: List<SvStoreHours> = emptyList(),
    @Json(name = "isActive") val isActive: Boolean,
    @Json(name = "isFuelStore") val isFuelStore: Boolean,
    @Json(name = "hasKiosk") val hasKiosk: Boolean,
    @Json(name = "features") val features: List<String>,
    @Json(name = "services") val services: List<SvStoreService>?,
    @Json(name = "fuelOptions") val fuelOptions: List<String>,
    @Json(name = "fuelPrices") val fuelPrices: List<SvFuelPrice>?,
    @Json(name = "atm") val atm: Boolean,
    @Json(name = "sap1_rev_name") val sap1RevName: String?,
    @Json(name = "restricted_pumps") val restrictedPumps: List<SvRestrictedPump>?
) {
    // Compares location by content rather than by array reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, and a null other fails here too.
        if (javaClass != other?.javaClass) return false

        // The class check above makes this cast succeed, so the field comparisons can read other's
        // properties directly.
        other as SvStoreInfo

        if (id != other.id) return false
        if (name != other.name) return false
        // For example, two separate arrays holding [1.0, 2.0] count as equal.
        if (!location.contentEquals(other.location)) return false
        if (coordinates != other.coordinates) return false
        if (address != other.address) return false
        if (phone != other.phone) return false
        if (allHours != other.allHours) return false
        if (openNext7Days != other.openNext7Days) return false
        if (isActive != other.isActive) return false
        if (isFuelStore != other.isFuelStore) return false
        if (hasKiosk != other.hasKiosk) return false
        if (services != other.services) return false
        if (features != other.features) return false
        if (fuelOptions != other.fuelOptions) return false
        if (fuelPrices != other.fuelPrices) return false
        if (atm != other.atm) return false
        if (sap1RevName != other.sap1RevName) return false
        if (restrictedPumps != other.restrictedPumps) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step folds in one field as 31 * result + hash, so with only id and name the result
        // would be 31 * id.hashCode() + name.hashCode().
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + location.contentHashCode()
        result = 31 * result + coordinates.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + allHours.hashCode()
        result = 31 * result + openNext7Days.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + isFuelStore.hashCode()
        result = 31 * result + hasKiosk.hashCode()
        result = 31 * result + features.hashCode()
        // A null list contributes 0, matching equals, which treats two nulls as equal.
        result = 31 * result + (services?.hashCode() ?: 0)
        result = 31 * result + fuelOptions.hashCode()
        result = 31 * result + (fuelPrices?.hashCode() ?: 0)
        result = 31 * result + atm.hashCode()
        result = 31 * result + (sap1RevName?.hashCode() ?: 0)
        result = 31 * result + (restrictedPumps?.hashCode() ?: 0)
        // Int overflow during the folding wraps around silently, and the hash stays deterministic.
        return result
    }
}
