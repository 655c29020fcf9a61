/*
 * Use case that loads the fuel type list from remote config on the IO dispatcher and marks the
 * user's saved default fuel type as checked.
 */
package unnamed

import au.com.jalreto.domain.models.config.RemoteConfig
import au.com.jalreto.domain.models.fuels.FuelType

class FuelTypeLoader(
    val sharedPrefs: SharedPrefsStore,
    val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
) : BaseUseCase<Unit, List<FuelType>>(CoroutineDispatchers.io) {
    override suspend fun execute(vararg params: Unit): List<FuelType> = loadFuelTypes()

    suspend fun loadFuelTypes(): List<FuelType> {
        val fuelTypeList: List<FuelType> =
            (remoteConfigLoadUseCase.launchWithTimeout().deferred.await() as ResultWrapper<RemoteConfig>).data!!.fuelTypeList

        val defaultFuelType: String =
            sharedPrefs.getStringValue("default_fuel_type")

        // With no saved default, the remote checked flags are kept as they are; otherwise each
        // type is checked only if its key matches.
        if (defaultFuelType.isNotEmpty()) {
            fuelTypeList.forEach {
                it.isChecked = it.key == defaultFuelType
            }
        }
        return fuelTypeList
    }
}
