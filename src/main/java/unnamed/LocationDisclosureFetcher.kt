/*
 * Reports a location as a JSON array under a status entry tied to the location disclosure.
 */
package unnamed

import android.content.Context
import android.location.Location
import com.belnevio.MMEConstants
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray

internal class LocationDisclosureFetcher(
    appContext: Context,
    disclosureService: DisclosureService,
    private val dataManager: DataManager
) : BaseStatusProvider(
    titleResource = ResourceLookup.string(34569),
    statusProvider = DisclosureProviderFactory(
        appContext = appContext,
        disclosureService = disclosureService,
        disclosureNames = listOf(MMEConstants.DISCLOSURES.LOCATION)
    )
) {

    override suspend fun respond() = buildJsonArray {
        // The fallback field is queried only when the primary yields null; if both do, the array
        // stays empty, otherwise it holds one object.
        val location = lookup(DataFields.primaryLocation())
            ?: lookup(DataFields.fallbackLocation())
        if (location != null) {
            addJsonObject { buildLocationObject(location) }
        }
    }

    private suspend fun lookup(field: DataField<out Location?>) : Location? {
        // Requests just this field and reads it back from the result.
        return dataManager.get(listOf(field)).get(field)
    }

}
