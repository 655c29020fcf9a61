package unnamed

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.lang.ref.SoftReference

/**
 * Location callback that hands each fix to the observer set on it. The observer is held softly,
 * so the callback never keeps its screen alive; without an observer results are dropped.
 */
class ObservableLocationCallback : LocationCallback() {

    private var observerRef: SoftReference<(Location) -> Unit>? = null

    fun setObserver(observer: (Location) -> Unit) {
        observerRef?.clear()
        observerRef = SoftReference(observer)
    }

    fun removeObserver() {
        observerRef?.clear()
        observerRef = null
    }

    override fun onLocationResult(locationResult: LocationResult) {
        observerRef?.get()?.also { f ->
            locationResult.locations.filterNotNull().forEach { f(it) }
        }
    }
}
