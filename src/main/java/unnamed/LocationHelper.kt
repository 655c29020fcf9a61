/*
 * Reads the device location through the fused location client of Google Play services. Each lookup
 * first checks that fine or coarse location permission is granted and returns null otherwise.
 * getDistanceTo and getCurrentLocation both start from the last known location, and
 * getCurrentLocation falls back to one fresh update at balanced power accuracy when none is
 * cached. The task and callback APIs are wrapped as suspending calls that resume with null on
 * failure, cancellation or unavailable location.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt

class LocationHelper(val context: Context) {
    val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Returns whole metres rounded to the nearest, e.g. 12.5 m gives 13, or null without
     * permission or a last location.
     */
    suspend fun getDistanceTo(toLocation: Location): Int? {
        val hasLocationPermission = hasLocationPermission()
        if (!hasLocationPermission) {
            return null
        }
        val location = awaitLastLocation()
        return location?.distanceTo(toLocation)?.roundToInt()
    }

    fun hasLocationPermission(): Boolean {
        // Either permission is enough, so coarse alone lets the lookups below run.
        return (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Lint's permission check is suppressed because the lookups in this class call
     * hasLocationPermission first; the result may be null when the client has no cached location.
     */
    @SuppressLint("MissingPermission")
    suspend fun awaitLastLocation() = suspendCoroutine<Location?> { cont ->
        locationClient.lastLocation.apply {
            // Only a successful task resumes here; failure and cancellation resume with null in
            // the two listeners below, so each outcome resumes the continuation once.
            addOnCompleteListener { if (it.isSuccessful) cont.resume(it.result) }
            addOnFailureListener { cont.resume(null) }
            addOnCanceledListener { cont.resume(null) }
        }
    }

    fun isGpsEnabled() : Boolean{
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    suspend fun getCurrentLocation(): Location? {
        val hasLocationPermission = hasLocationPermission()
        if (!hasLocationPermission) {
            return null
        }
        val lastLocation = awaitLastLocation()
        if (lastLocation != null) {
            return lastLocation
        } else {
            // No cached fix, so one fresh update is requested.
            return requestSingleUpdate(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        }
    }

    /**
     * Suspends until the callback answers; the resumed flag keeps the continuation from being
     * resumed twice, which would throw IllegalStateException.
     */
    suspend fun requestSingleUpdate(priority: Int) = suspendCoroutine<Location?> { cont ->
        val mLocationRequest = LocationRequest().apply {
            this.priority = priority
            // The interval is in milliseconds, and numUpdates of 1 ends the request after the
            // first result.
            interval = 5L
            numUpdates = 1
        }
        val locationCallback = object : LocationCallback() {
            private var resumed = false
            override fun onLocationResult(locationResult: LocationResult) {
                if (resumed) return
                resumed = true
                cont.resume(locationResult.lastLocation)
            }
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                // A report that location is available is ignored, as a result may still follow;
                // only an unavailable report removes the callback and ends the wait with null.
                if (resumed || locationAvailability.isLocationAvailable) return
                resumed = true
                locationClient.removeLocationUpdates(this)
                cont.resume(null)
            }
        }
        // The callback runs on the main looper. The coroutine stays suspended until a result
        // arrives or location is reported unavailable.
        locationClient
            .requestLocationUpdates(mLocationRequest, locationCallback, Looper.getMainLooper())
    }
}
