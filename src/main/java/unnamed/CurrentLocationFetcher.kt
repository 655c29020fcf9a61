package unnamed

import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Class responsible for obtaining the current device location from [provider].
 */
class CurrentLocationFetcher(
    private val locationManager: LocationManager,
    private val provider: String,
    private val context: ContextHolder
) {

    /**
     * Requests the current location and suspends until the callback delivers it. A failing request
     * resumes with its exception; cancelling the coroutine cancels the request.
     */
    suspend fun fetch(): Location? {
        // The callback resumes this continuation with the location; the catch below covers a
        // request that throws before the callback is registered.
        return suspendCancellableCoroutine {
            val cancellationSignal = CancellationSignal()
            try {
                locationManager.getCurrentLocation(
                    provider, cancellationSignal, ContextHolder.getContext(context).mainExecutor,
                    LocationCallbackAdapter(it)
                )
            } catch (ex: Throwable) {
                // Without this, a request that throws would leave the caller suspended forever.
                it.resumeWithException(ex)
            }
            // Registered after the request starts, so cancelling the coroutine also cancels the
            // pending request through its own signal.
            it.invokeOnCancellation { cancellationSignal.cancel() }
        }
    }
}
