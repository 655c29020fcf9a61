/*
 * Builds a cold flow that emits a loading state, then turns the first non-empty result in the
 * owner's beacon snapshot into a saved-beacon result or an error. If the snapshot is empty or
 * holds only empty results, only the loading state is emitted.
 */
package unnamed

import au.com.jalreto.domain.models.mco.BeaconData
import kotlinx.coroutines.flow.flow

class BeaconLocationLookup(
    private val owner: McoBeaconUseCase,
) {
    suspend operator fun invoke() = flow {
        emit(LoadingResult())
        // A missing location fix falls back to 0.0 for each coordinate.
        val lat: Double = owner.locationBluetoothHelper.getCurrentLocation()?.latitude ?: 0.0
        val long: Double = owner.locationBluetoothHelper.getCurrentLocation()?.longitude ?: 0.0
        // Emits the outcome of the first beacon result that is not empty, then stops
        for (result in owner.bluetoothProvider.beaconCollection.value) {
            if (result is EmptyResult) continue
            emit(
                when (result) {
                    is SuccessResult -> owner.saveBeaconData(result.data!! as BeaconData, lat, long)
                    is ErrorResult -> ErrorResult(exception = result.exception!!)
                    else -> EmptyResult()
                }
            )
            return@flow
        }
    }
}
