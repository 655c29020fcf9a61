/*
 * Suspend lambda that, once awaitLocationSettings returns true, moves the store locator camera to
 * the current location and then fires a navigation event. A ResolvableApiException thrown anywhere
 * in the try block is posted to errorEvents instead.
 */
package unnamed

import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorViewModel

import com.google.android.gms.common.api.ResolvableApiException

class StoreLocationFetchLambda(val viewModel: StoreLocatorViewModel) :
    suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        try {
            if (viewModel.locationServiceManager.awaitLocationSettings()) {
                val currentLocation = viewModel.locationBluetoothHelper.getCurrentLocation()
                // With no current location the camera value stays as it was, but the navigation
                // event still fires.
                currentLocation?.let {
                    viewModel.cameraPosition.value =
                            CameraPosition(it.latitude, it.longitude, 2500.0)

                }

                viewModel.navigationEvents.value = Unit
            }
        } catch (e: ResolvableApiException) {
            viewModel.errorEvents.value = e

        }
    }
}
