/*
 * Asks the data manager for one field, casts that field's result to AccelerometerModel and makes
 * it the single object of a JSON array built through DeviceInfoJsonLambda.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray

class JsonArrayDataSource(
    private val dataManager: DataManager,
) : BaseStatusProvider(ResourceLookup.get(52921), null) {
    override suspend fun fetchJsonArray(): JsonArray {
        val deferred = dataManager.fetch(listOf(FieldRegistry.get(60482)))
        // The cast throws ClassCastException if another type comes back.
        val activeAppsResult = deferred.get(FieldRegistry.get(60482)) as AccelerometerModel
        return buildJsonArray {
            addJsonObject(DeviceInfoJsonLambda(activeAppsResult, 1))
        }
    }
}
