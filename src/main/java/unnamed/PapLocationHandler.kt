/*
 * Applies a ResultWrapper to McoScanViewModel, choosing the handling by the state number fixed at
 * construction. State 0 records the result and, on success or error, stops scanning and posts the
 * store details or the exception. State 1 routes success to one of two screens by a preference and
 * maps error codes into a McoPapError. State 2 hands a found location to loadPapForLocation or
 * reports the location error, and any other state just posts the result to statusLiveData.
 */
package unnamed

import android.location.Location
import au.com.jalreto.domain.models.mco.McoStore
import au.com.jalreto.domain.models.pap.McoPapError
import au.com.jalreto.exceptions.CustomMessagingException
import au.com.jalreto.exceptions.MockLocationException
import java.security.InvalidParameterException

class PapLocationHandler(
    val viewModel: McoScanViewModel,
    val state: Int
) : SuspendAction {

    /**
     * A value that is not a ResultWrapper throws ClassCastException.
     */
    override suspend fun execute(value: Any?) {
        handleResult(value as ResultWrapper<*>)
    }

    suspend fun handleResult(result: ResultWrapper<*>) {
        when (state) {
            0 -> {
                // permissionState keeps every result here, even one that is neither success nor
                // error.
                viewModel.permissionState = result
                val progress: SingleLiveEvent<Int> = viewModel.progressLiveData
                // Success and error both stop scanning and post progress 8; any other result
                // changes only permissionState.
                if (result is SuccessResult) {
                    viewModel.stopScanning()
                    // Null data posts null to both store fields.
                    val data: McoStore? = result.data as McoStore?
                    viewModel.storeNameLiveData.postValue(data?.storeId)
                    viewModel.storeAddressLiveData.postValue(data?.name)
                    viewModel.scanningLiveData.postValue(Unit)
                    progress.postValue(8)
                    return Unit
                } else if (result is ErrorResult) {
                    viewModel.stopScanning()
                    viewModel.deviceLiveData.postValue(result.exception)
                    progress.postValue(8)
                    return Unit
                }

                return Unit
            }
            // This branch and state 2 set LiveData.value directly, so they must run on the main
            // thread, unlike the postValue calls.
            1 -> {
                if (result is SuccessResult) {
                    viewModel.progressLiveData.value = 8
                    // The flag defaults to false, so beaconLiveData fires unless it is set; a
                    // store of another type throws ClassCastException.
                    if ((viewModel.preferencesProvider.store as AppPreferences).getBoolean("skip_pap_instructions", false)) {
                        viewModel.shopLiveData.value = Unit
                    } else {
                        viewModel.beaconLiveData.value = Unit
                    }
                } else if (result is ErrorResult) {
                    viewModel.progressLiveData.value = 8
                    val exception: Exception = result.exception
                    if (exception is CustomMessagingException) {
                        viewModel.storeAddressLiveData.value = exception.messagingModel?.storeName
                        // A null code becomes the string "null" and, like any unknown code, maps
                        // to an empty state.
                        viewModel.nearbyStoresStateLiveData.value = when (exception.messagingModel?.code.toString()) {
                            "PapUnavailable" -> "not_a_pap_store"
                            "NoNearbyStoresPap" -> "no_store_nearby"
                            "InvalidGpsAccuracy" -> "gps_inaccuracy"
                            "MultipleStoresInRange" -> "multiple_stores_detected"
                            else -> ""
                        }
                        // The fifth flag is true only for PapUnavailable and NoNearbyStoresPap.
                        viewModel.storeLiveData.value = McoPapError(
                            true,
                            exception.messagingModel?.title,
                            exception.messagingModel?.text,
                            exception.messagingModel?.storeName,
                            when (exception.messagingModel?.code.toString()) {
                                "PapUnavailable", "NoNearbyStoresPap" -> true
                                else -> false
                            },
                            exception.messagingModel?.code
                        )
                    } else {
                        // Exceptions without a messaging model go to deviceLiveData.
                        viewModel.deviceLiveData.postValue(exception)
                    }
                }
                return Unit
            }
            2 -> {
                if (result is SuccessResult) {
                    // A null location is passed on as well; loading is handed to launch rather
                    // than awaited here.
                    val location = result.data as Location?
                    launch(scopeOf(viewModel)) {
                        viewModel.loadPapForLocation(location)
                    }
                } else if (result is ErrorResult) {
                    viewModel.progressLiveData.value = 8
                    val exception: Exception = result.exception
                    // A mock location keeps the whole error result in mockLocationState.
                    if (exception is MockLocationException) {
                        viewModel.mockLocationState.value = result
                    } else if (exception is InvalidParameterException) {
                        // InvalidParameterException yields an error built from the resource
                        // provider's texts, with no store name or code.
                        viewModel.storeLiveData.value = McoPapError(
                            true,
                            viewModel.mcoResourceProvider.secondaryText,
                            viewModel.mcoResourceProvider.tertiaryText,
                            null,
                            null
                        )
                    } else {
                        viewModel.deviceLiveData.postValue(exception)
                    }
                }
                return Unit
            }
            else -> {
                // Any state other than 0, 1 or 2 posts the raw result.
                viewModel.statusLiveData.postValue(result)
                return Unit
            }
        }
    }
}
