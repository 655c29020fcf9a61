/*
 * Bridges LocationManager callbacks to a suspended coroutine that waits for one Location. Each
 * LocationListener callback forwards a code and its arguments to dispatch, which picks a branch
 * from the code modulo a runtime key. The delivering branch resumes the continuation with the
 * location and then unregisters the listener. Failures in both steps are ignored, so a repeated
 * delivery or an already-removed listener does not throw; the other branches only cast their
 * arguments.
 */
package unnamed

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import ua.KeyProvider

class OneShotLocationListener(
    continuation: CancellableContinuation<Location?>,
    @JvmField val locationManager: LocationManager
) : LocationListener {
    @JvmField
    val continuation: CancellableContinuation<Location?> = continuation

    // Every callback is routed through this keyed dispatcher.
    fun dispatch(code: Int, vararg args: Any?) {
        when (code % (KeyProvider.key() xor 0x8ee9e2e1.toInt())) {
            700 -> {
                val location = args[0] as Location
                runCatching { continuation.resume(location) }
                runCatching { locationManager.removeUpdates(this) }
            }
            716, 717 -> args[0] as String
            734 -> {
                args[0] as String?
                args[1] as Int
                args[2] as Bundle?
            }
        }
    }

    override fun onLocationChanged(location: Location) {
        dispatch(12580, location)
    }

    override fun onProviderDisabled(provider: String) {
        dispatch(3956, provider)
    }

    override fun onProviderEnabled(provider: String) {
        dispatch(3957, provider)
    }

    override fun onStatusChanged(
        provider: String?,
        status: Int,
        extras: Bundle?
    ) {
        dispatch(54734, provider, status, extras)
    }
}
