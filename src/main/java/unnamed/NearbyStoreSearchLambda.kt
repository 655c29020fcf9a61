/*
 * Looks up the nearest store for a coordinate pair and reports to a channel scope. It sends a
 * loading result first, then a success with that store or an error with the exception.
 */
package unnamed

import au.com.jalreto.data.models.fuels.SvStoreInfo

internal class NearbyStoreSearchLambda(private val coordinates: Array<out Pair<Double, Double>>, private val repository: SyviRiaFlowFactory) {
    suspend operator fun invoke(scope: ChannelScope) {
        try {
            scope.send(LoadingResult(null))
            // Only the first pair is used; an empty array throws, and the catch turns that into an
            // ErrorResult.
            val lat = coordinates[0].first.toString()
            val lon = coordinates[0].second.toString()
            val count = "1"
            val response =
                repository.syviRiaApi.getNearbyStores(
                    mapOf(
                        "lat" to lat,
                        "lon" to lon,
                        "count" to count
                    ))
            // An empty store list produces SuccessResult(null), not an error.
            val listItems = (response.storeNearBy as List<SvStoreInfo>).map { it.toStoreInfo() }
            scope.send(
                SuccessResult(listItems.firstOrNull())
            )
        } catch (e: Exception) {
            scope.send(ErrorResult(null, e))
        }
    }
}
