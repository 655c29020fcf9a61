/*
 * Asks the Play services settings client whether the device's location settings satisfy a default
 * location request, and returns the outcome from a suspending call.
 */
package unnamed

import android.content.Context
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class LocationSettingsChecker(val context: Context) {
    /**
     * Resumes with the settings response on success and with null on cancellation. A
     * ResolvableApiException is returned as a value rather than thrown, so callers must check the
     * result's type. Any other failure is thrown.
     */
    suspend fun awaitLocationSettings(): Any? = suspendCoroutine { cont ->
        val builder = LocationSettingsRequest.Builder().apply{
            addLocationRequest(LocationRequest.create())
        }

        val settingsClient = LocationServices.getSettingsClient(context)
        settingsClient.checkLocationSettings(builder.build())
            .addOnSuccessListener {
                cont.resume(it)
            }
            .addOnCanceledListener {
                cont.resume(null)
            }
            .addOnFailureListener{ e ->
                if (e is ResolvableApiException) {
                    cont.resume(e)
                } else {
                    cont.resumeWithException(e)
                }
            }
    }
}
