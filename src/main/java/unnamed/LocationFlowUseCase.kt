/*
 * Builds a cold flow of location results on the default dispatcher, running FetchLocationCoroutine
 * each time the flow is collected.
 */
package unnamed

import android.location.Location
import kotlinx.coroutines.flow.flow

class LocationFlowUseCase(
    val locationBluetoothHelper: LocationHelper,
    val remoteConfigLoadUseCase: SvConfigTimeoutHandler
) : ArgumentHolder(CoroutineDispatchers.DEFAULT) {

    override suspend fun callSuspend(args: Array<Any?>): Any? = flow<ResultWrapper<Location>> {
        FetchLocationCoroutine(this@LocationFlowUseCase)(this)
    }
}
