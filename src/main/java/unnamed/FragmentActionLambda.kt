/*
 * Packs many unrelated one-argument callbacks into one function object: caseId picks the behaviour
 * and target holds what that case acts on, such as a fragment, map, view model, continuation or
 * cancellation token. The untyped invoke casts value to the type its case expects. For several
 * cases it then hands off to a typed overload taking a View, a Throwable or a String, which
 * switches on caseId again. If caseId does not match the runtime types of target or value, the
 * first cast throws a ClassCastException.
 */
package unnamed

import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.Location
import android.view.View
import androidx.fragment.app.Fragment
import au.com.jalreto.R
import au.com.jalreto.data.models.users.SvUserProfile
import au.com.jalreto.databinding.FragmentPapSelectAmountBinding
import au.com.jalreto.domain.models.errors.SvErrorApp
import au.com.jalreto.domain.models.errors.SvErrorNetwork
import au.com.jalreto.domain.models.users.UserProfile
import au.com.jalreto.ui.MainActivity
import au.com.jalreto.ui.home.fuels.FuelCapReminderFragment
import au.com.jalreto.ui.home.fuels.FuelLockInstructionsFragment
import au.com.jalreto.ui.home.fuels.FuelRedeemInstructionsFragment
import au.com.jalreto.ui.home.pap.PapSelectAmountFragment
import au.com.jalreto.ui.home.pap.PapTrxDetailFragment
import au.com.jalreto.ui.home.settings.feedback.FeedbackSuccessFragment
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

class FragmentActionLambda(
    @JvmField val target: Any?,
    @JvmField val caseId: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Most cases return Unit. Cases 1 and 5 return a Boolean; 2, 6, 12, 19, 24 and 27 return a
     * result built from target or value.
     */
    override fun invoke(value: Any?): Any? {
        // caseId is fixed per instance, so each object always runs one branch. Ids without a
        // branch here, such as 2, 17, 19, 24 and 25, reach else: they cast value to Throwable? and
        // then, in the Throwable overload, cancel target as a CancellationTokenSource.
        return when (caseId) {
            0 -> {
                invoke(value as Throwable?)
                Unit
            }
            // Cases 1 and 5 return the String overload's Boolean permission check, with value as
            // the permission name.
            1 -> invoke(value as String)
            3 -> {
                invoke(value as Throwable?)
                Unit
            }
            4 -> {
                val callback = value as SilentAuthenticationCallback
                val authManager = target as MsalAuthManager
                // Builds a multiple-account MSAL client from the raw production config. The
                // outcome goes to AccountCreatedListener together with the manager and the
                // silent-auth callback, not to this return value.
                PublicClientApplication.createMultipleAccountPublicClientApplication(
                    authManager.appContext,
                    R.raw.msal_config_ssoe_production,
                    AccountCreatedListener(authManager, callback)
                )
                Unit
            }
            5 -> invoke(value as String)
            // Returns target itself as LiveData and ignores value.
            6 -> target as androidx.lifecycle.LiveData<*>?
            7 -> {
                (target as SingleLiveEvent<Any?>).setValue(value)
                Unit
            }
            // Resumes the suspended caller with true; value is ignored.
            8 -> {
                (target as Continuation<Boolean>).resumeWith(Result.success(true))
                Unit
            }
            9 -> {
                invoke(value as Throwable?)
                Unit
            }
            10 -> {
                val location = value as Location?
                val fragment = target as MapLocationFragment<*>
                // Nothing happens when no map is found. When a map is found and pendingMarkers is
                // empty, a null location throws at location!!.
                val googleMap = findGoogleMap(fragment)
                if (googleMap != null) {
                    val mapController = fragment.mapHelper
                    // Only centre on the user while no markers are shown.
                    if (mapController.pendingMarkers.isEmpty()) {
                        MapController.moveCameraToZoom(
                            mapController,
                            googleMap,
                            LatLng(location!!.latitude, location.longitude)
                        )
                    }
                }
                Unit
            }
            // Signals the permission fragment through onSettingsResolved; value is ignored.
            11 -> {
                (target as LocationPermissionFragment<*>).onSettingsResolved()
                Unit
            }
            // value is ignored; the result comes from target.
            12 -> (target as ResultWrapper<*>).value as UserProfile?
            13 -> {
                invoke(value as View)
                Unit
            }
            14 -> {
                invoke(value as View)
                Unit
            }
            15 -> {
                invoke(value as View)
                Unit
            }
            16 -> {
                invoke(value as View)
                Unit
            }
            18 -> {
                invoke(value as View)
                Unit
            }
            20 -> {
                invoke(value as View)
                Unit
            }
            21 -> {
                invoke(value as View)
                Unit
            }
            // value becomes the map's bottom padding in pixels; a Double such as 48.7 is truncated
            // to 48.
            22 -> {
                (target as GoogleMap).setPadding(0, 0, 0, (value as Number).toInt())
                Unit
            }
            // Publishes the new store list, which may be null, to the view model's storesState.
            23 -> {
                (target as StoreLocatorViewModel).storesState.setValue(value as List<au.com.jalreto.domain.models.storelocator.StoreLocation>?)
                Unit
            }
            26 -> {
                invoke(value as Throwable?)
                Unit
            }
            27 -> {
                // Keeps the mapped error only when its message equals the original's message or
                // the original's toString; otherwise the result is null, and a mapper that throws
                // also gives null. Example: IOException("timeout") mapped to an error with message
                // "timeout" is kept, while one with message "failed" is dropped.
                val error = value as Throwable
                val mapper = target as (Throwable) -> Throwable
                // Keep the mapped error only when it carries the original message.
                runCatching {
                    val mapped = mapper.invoke(error)
                    if (error.message != mapped.message && mapped.message != error.toString()) null else mapped
                }.getOrNull()
            }
            28 -> {
                invoke(value as Throwable?)
                Unit
            }
            else -> {
                invoke(value as Throwable?)
                Unit
            }
        }
    }

    /**
     * Click handlers that leave the screen by navigating up. Ids 16, 18 and 21 also reach this
     * overload but match no branch, so their clicks do nothing.
     */
    fun invoke(view: View) {
        when (caseId) {
            13 -> {
                val fragment = target as FuelCapReminderFragment
                fragment.sharedPrefs.putValue(true, "fuel_cap_reminder_displayed")
                NavigationHelper.findNavController(fragment).navigateUp()
            }
            14 -> NavigationHelper.findNavController(target as FuelLockInstructionsFragment).navigateUp()
            15 -> NavigationHelper.findNavController(target as FuelRedeemInstructionsFragment).navigateUp()
            20 -> {
                val fragment = target as FeedbackSuccessFragment
                // Four navigateUp calls pop up to four destinations off the back stack in one tap.
                NavigationHelper.findNavController(fragment).navigateUp()
                NavigationHelper.findNavController(fragment).navigateUp()
                NavigationHelper.findNavController(fragment).navigateUp()
                NavigationHelper.findNavController(fragment).navigateUp()
            }
        }
    }

    /**
     * Completion handlers; e is null on normal completion.
     */
    fun invoke(e: Throwable?) {
        when (caseId) {
            3 -> {
                val adapter = target as JobListenableFuture
                // Normal completion requires the wrapped future to be done already; otherwise
                // require throws IllegalArgumentException.
                if (e == null) {
                    require(adapter.underlying.isDone)
                } else if (e is CancellationException) {
                    adapter.underlying.cancel(true)
                } else {
                    // Other errors are unwrapped one level, e.g. an ExecutionException wrapping an
                    // IOException stores the IOException.
                    adapter.underlying.setException(e.cause ?: e)
                }
            }
            9 -> {
                val activity = target as MainActivity
                // A null error throws here, and errors that are neither SvErrorApp nor
                // SvErrorNetwork are not logged.
                val error = e!!
                if (error is SvErrorApp) {
                    activity.logAppError(error)
                } else if (error is SvErrorNetwork) {
                    activity.logNetworkError(error)
                }
            }
            // Resumes with Unit whatever e is.
            26 -> (target as kotlinx.coroutines.CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
            else -> (target as CancellationTokenSource).cancel()
        }
    }

    /**
     * Every id takes this path. It returns true only when the fragment's context holds the
     * permission named by key, and requireContext throws if the fragment is not attached.
     */
    fun invoke(key: String): Boolean {
        when (caseId) {
            else -> return androidx.core.content.ContextCompat.checkSelfPermission(
                (target as Fragment).requireContext(),
                key
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
}
