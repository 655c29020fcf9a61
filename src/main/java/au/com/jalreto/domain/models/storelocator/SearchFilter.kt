/*
 * Sealed filters each carrying a Places type string; the only subtype passes PlaceTypes.REGIONS.
 */
package au.com.jalreto.domain.models.storelocator

import com.google.android.libraries.places.api.model.PlaceTypes

sealed class SearchFilter(val filterType: String) {
    object SuburbOrCityOrPostalCode : SearchFilter(PlaceTypes.REGIONS)
}
