/*
 * Turns a location update into the result of a suspended call. onLocationResult resumes the held
 * continuation with the update's last location, which may be null.
 */
package unnamed

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlin.Result
import kotlin.coroutines.Continuation

class LastLocationCallback(
    val continuation: Continuation<Location?>
): LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        Result.success(locationResult.lastLocation).also {
            continuation.resumeWith(it)
        }
    }
}
