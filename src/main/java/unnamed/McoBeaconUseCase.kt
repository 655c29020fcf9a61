package unnamed

import au.com.jalreto.domain.models.mco.BeaconData

/**
 * Wraps McoBeaconFlowBlock in a BlockFlow; saveBeaconData turns repository results and failures
 * into ResultWrapper values.
 */
class McoBeaconUseCase(
    val mcoRepo: McoRepository,
    val bluetoothProvider: AppComponentHolder,
    val locationBluetoothHelper: LocationHelper
) : UseCase<Unit, BlockFlow>(AppDispatchers.background) {

    override suspend fun execute(vararg params: Unit): BlockFlow = BlockFlow(McoBeaconFlowBlock(this, null))

    suspend fun saveBeaconData(beacon: BeaconData, latitude: Double, longitude: Double): ResultWrapper {
        return try {
            val store = mcoRepo.fetchMcoStore(beacon, latitude, longitude)

            // The fetched store is copied with its beacon replaced by the scanned one.
            val msg = store.copy(beacon = beacon)

            SuccessResult(msg)
        } catch (e: Exception) {
            // Any exception becomes an ErrorResult instead of propagating to the caller.
            ErrorResult(null,e)
        }
    }
}
