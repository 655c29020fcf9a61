/*
 * Passes each non-null location in a result batch to a listener held through a soft reference.
 * When the listener is unset or has been garbage-collected, results are dropped silently.
 */
package unnamed

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.lang.ref.SoftReference

class LocationResultCallback : LocationCallback() {
    var listenerRef: SoftReference<((Location) -> Unit)>? = null


    override fun onLocationResult(locationResult: LocationResult) {
            listenerRef?.get()?.also { f ->
                locationResult.locations.filterNotNull().forEach { f(it) }
            }
    }


}
