package unnamed

import au.com.jalreto.domain.models.mco.BeaconData
import au.com.jalreto.domain.models.mco.McoStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

/**
 * Runs the beacon lookup (BeaconLocationLookup) as a flow; saveBeaconData turns repository
 * results and failures into ResultWrapper values.
 */
class McoBeaconUseCase(
    val mcoRepo: McoRepository,
    val bluetoothProvider: McoBluetoothProvider,
    val locationBluetoothHelper: LocationHelper
) : UseCase<Unit, Flow<ResultWrapper<*>>>(AppDispatchers.background) {

    override suspend fun execute(vararg params: Unit): Flow<ResultWrapper<*>> = BeaconLocationLookup(this)()

    /**
     * The store the last scanned beacon resolved to.
     */
    private val storeDetails = MutableStateFlow<ResultWrapper<McoStore>>(EmptyResult())

    fun getStoreDetails(): Flow<ResultWrapper<McoStore>> = storeDetails

    /**
     * Scans for the store: emits each store found (not the loading state or failures) and keeps it
     * for getStoreDetails.
     */
    suspend fun loadStoreDetails(): Flow<ResultWrapper<*>> = invoke().filterIsInstance<SuccessResult<*>>().onEach {
        storeDetails.value = SuccessResult(it.data as McoStore?)
    }

    suspend fun saveBeaconData(beacon: BeaconData, latitude: Double, longitude: Double): ResultWrapper<McoStore> {
        return try {
            val store = mcoRepo.fetchMcoStore(beacon, latitude, longitude)

            // The fetched store is copied with its beacon replaced by the scanned one.
            val msg = store.copy(beaconData = beacon)

            SuccessResult(msg)
        } catch (e: Exception) {
            // Any exception becomes an ErrorResult instead of propagating to the caller.
            ErrorResult(null,e)
        }
    }
}
