/*
 * Produces one device location as a stream of results. It emits a loading state, then reads the
 * remote config for an accuracy timeout and a maximum valid accuracy. It then asks the helper for
 * high-accuracy fixes until one is accurate enough or the time runs out. Failures inside the try
 * block are emitted as an ErrorResult instead of being thrown.
 */
package unnamed

import android.location.Location

import au.com.jalreto.domain.models.config.RemoteConfig
import au.com.jalreto.exceptions.MockLocationException

import com.google.android.gms.location.LocationRequest

import java.security.InvalidParameterException

import kotlinx.coroutines.flow.FlowCollector

class FetchLocationCoroutine(
    private val locationRepository: LocationFlowUseCase,
) {

    suspend operator fun invoke(
        emit: FlowCollector<ResultWrapper<Location>>,
    ) {
        emit.emit(LoadingResult(null))
        val configResponse = locationRepository.remoteConfigLoadUseCase.launchWithTimeout().deferred.await() as ResultWrapper<RemoteConfig>

        val configData = configResponse.data
        val papConfig = configData?.pap

        val accuracyTimeout = papConfig?.accurateGpsTimeoutSeconds
        val maxValidLocationAccuracy = papConfig?.maxValidGpsAccuracyMetres
        // Timing starts before the first request, so the first fix counts toward the accuracy
        // timeout.
        val startTime = System.currentTimeMillis()
        var location: Location?
        try {
            location = locationRepository.locationBluetoothHelper.run {
                if (hasLocationPermission()) {
                    requestSingleUpdate(
                        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    )
                } else null
            }
            // Missing config values, or no permission or fix, raise InvalidParameterException,
            // which is caught and emitted as an error.
            if (accuracyTimeout == null || maxValidLocationAccuracy == null || location == null) {
                throw InvalidParameterException()
            }

            // A mocked first fix is rejected, and its coordinates are carried as
            // "latitude,longitude".
            if (location.isFromMockProvider)
                throw MockLocationException(
                    coordinates = "${location.latitude},${location.longitude}",
                    cause = Throwable("PAP")
                )
            var accuracy = location.accuracy
            // The timeout is in seconds and is scaled to milliseconds, so 10 allows retries for
            // about 10000 ms.
            var timeToGetAccuracyExpired = System.currentTimeMillis() - startTime
            // Keep requesting fixes until one is accurate enough or the timeout runs out.
            while (
                location != null &&
                accuracy > maxValidLocationAccuracy &&
                timeToGetAccuracyExpired < accuracyTimeout * 1000
            ) {
                location =
                    locationRepository.locationBluetoothHelper.run {
                        if (hasLocationPermission()) {
                            requestSingleUpdate(
                                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                            )
                        } else null
                    }
                // A null fix sets accuracy to the limit, but the loop stops on the null check and
                // the line below throws.
                accuracy = location?.accuracy ?: maxValidLocationAccuracy.toFloat()
                timeToGetAccuracyExpired = System.currentTimeMillis() - startTime
            }
            if (location == null) throw InvalidParameterException("Null Location")

            emit.emit(SuccessResult(location))
        } catch (e: Exception) {
            emit.emit(ErrorResult(exception = e))
        }
    }
}
