package unnamed

import android.content.res.Resources
import android.location.Location
import android.view.View
import androidx.fragment.app.Fragment
import au.com.jalreto.R
import au.com.jalreto.data.models.users.SvUserProfile
import au.com.jalreto.databinding.FragmentPapSelectAmountBinding
import au.com.jalreto.domain.models.errors.SvErrorApp
import au.com.jalreto.domain.models.errors.SvErrorNetwork
import au.com.jalreto.domain.models.errors.SvLogger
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

/**
 * caseId fixes both the expected type of target and the input; a mismatch throws
 * ClassCastException.
 */
class FragmentActionLambda(
    @JvmField val target: Any?,
    @JvmField val caseId: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Most cases return Unit. Cases 1 and 5 return a Boolean; 2, 6, 12, 19, 24 and 27 return a
     * value built from target or v.
     */
    override fun invoke(v: Any?): Any? {
        return when (caseId) {
            0 -> {
                invoke(v as Throwable?)
                Unit
            }
            1 -> invoke(v as String)
            2 -> NavigatorAction(2, target as NavigatorViewModel, v as NavigationEntry)
            3 -> {
                invoke(v as Throwable?)
                Unit
            }
            4 -> {
                val callback = v as SilentAuthenticationCallback
                val authManager = target as MsalAuthManager
                PublicClientApplication.createMultipleAccountPublicClientApplication(
                    authManager.appContext,
                    R.raw.msal_config_ssoe_production,
                    AccountCreatedListener(authManager, callback)
                )
                Unit
            }
            5 -> invoke(v as String)
            6 -> target as androidx.lifecycle.LiveData<*>?
            7 -> {
                (target as SingleLiveEvent<Any?>).setValue(v)
                Unit
            }
            8 -> {
                (target as Continuation<Boolean>).resumeWith(Result.success(true))
                Unit
            }
            9 -> {
                invoke(v as Throwable?)
                Unit
            }
            10 -> {
                val location = v as Location?
                val fragment = target as MapLocationFragment<*>
                val googleMap = findGoogleMap(fragment)
                if (googleMap != null) {
                    val mapController = fragment.mapHelper
                    // Only centre on the user while no markers are shown.
                    if (mapController.pendingMarkers.isEmpty()) {
                        // location!! throws if null arrives while the map exists and has no
                        // markers.
                        MapController.moveCameraToZoom(
                            mapController,
                            googleMap,
                            LatLng(location!!.latitude, location.longitude)
                        )
                    }
                }
                Unit
            }
            11 -> {
                (target as LocationPermissionFragment<*>).onSettingsResolved()
                Unit
            }
            // v is ignored; the value comes from target.
            12 -> (target as ResultWrapper<*>).value as UserProfile?
            13 -> {
                invoke(v as View)
                Unit
            }
            14 -> {
                invoke(v as View)
                Unit
            }
            15 -> {
                invoke(v as View)
                Unit
            }
            16 -> {
                invoke(v as View)
                Unit
            }
            17 -> {
                val result = v as ResultWrapper<*>?
                if (result is SuccessResult<*>) {
                    val (amounts, selectedIndex, preselectedAmount) =
                        result.value as Triple<List<Int>, Int, Int?>
                    val fragment = target as PapSelectAmountFragment
                    // Throws if defaultAmount holds null or a non-Number.
                    val currentKey = (fragment.defaultAmount.value as Number).toInt()
                    val adapter = AmountAdapter(
                        amounts,
                        selectedIndex,
                        currentKey,
                        fragment.listener,
                        preselectedAmount
                    )
                    val papAmountList = (fragment.viewBinding as FragmentPapSelectAmountBinding).papAmountList
                    // The gap is in dp and is converted to pixels with the system density; at
                    // density 2.0 each 16 becomes 32 px.
                    val spacing = 16f
                    papAmountList.addItemDecoration(
                        SpacingItemDecoration(
                            (Resources.getSystem().displayMetrics.density * spacing).toInt(),
                            (spacing * Resources.getSystem().displayMetrics.density).toInt()
                        )
                    )
                    (fragment.viewBinding as FragmentPapSelectAmountBinding).papAmountList.setHasFixedSize(true)
                    (fragment.viewBinding as FragmentPapSelectAmountBinding).papAmountList.adapter = adapter
                } else if (result is ErrorResult<*>) {
                    val fragment = target as PapSelectAmountFragment
                    val onConfirm = PapSelectAmountCallback(fragment, 2)
                    val dialogProvider = (fragment.locator as ServiceLocator).get(AlertDialogProvider::class)
                    val activity = fragment.requireActivity()
                    val dialog = DialogFactory.create(
                        dialogProvider,
                        activity,
                        null,
                        null,
                        DialogButtonCallback(1, onConfirm),
                        30
                    )
                    // The dialog cannot be dismissed by tapping outside; only its buttons close
                    // it.
                    dialog.setCancelable(false)
                    dialog.show(fragment.childFragmentManager, null)
                }
                Unit
            }
            18 -> {
                invoke(v as View)
                Unit
            }
            19 -> {
                val state = v as ConsentState?
                val profile = target as SvUserProfile
                // Throws if state, textConsent or bulkEmailConsent is null.
                state!!.copy(
                    textConsentVal = profile.textConsent!!,
                    bulkEmailConsentVal = profile.bulkEmailConsent!!
                )
            }
            20 -> {
                invoke(v as View)
                Unit
            }
            21 -> {
                invoke(v as View)
                Unit
            }
            22 -> {
                (target as GoogleMap).setPadding(0, 0, 0, (v as Number).toInt())
                Unit
            }
            23 -> {
                (target as StoreLocatorViewModel).storesState.setValue(v as List<au.com.jalreto.domain.models.storelocator.StoreLocation>?)
                Unit
            }
            24 -> LiveDataBuilders.liveData(
                null,
                TriggeredLoadBlock(target as TriggeredLoader, null),
                3
            )
            25 -> {
                val searchView = v as SearchViewHandle
                val trigger = target as OneShotTrigger
                // The holder is created once; later calls keep the first search view.
                if (trigger.searchHolder == null) {
                    val holder = SearchViewHolder()
                    holder.searchView = searchView
                    trigger.searchHolder = holder
                }
                trigger.updateSearchView()
                if (trigger.autoFocus) {
                    val page = OneShotTrigger.activePage(trigger)
                    if (page != null) {
                        val pageSearchView = page.searchView
                        if (pageSearchView != null) {
                            pageSearchView.setIconified(false)
                            pageSearchView.requestFocusFromTouch()
                        }
                    }
                }
                Unit
            }
            26 -> {
                invoke(v as Throwable?)
                Unit
            }
            27 -> {
                val error = v as Throwable
                val mapper = target as (Throwable) -> Throwable
                // Keep the mapped error only when it carries the original message.
                runCatching {
                    val mapped = mapper.invoke(error)
                    // Example: for an IOException with message "x", toString() is
                    // "java.io.IOException: x"; the mapped error is kept if its message is "x" or
                    // that string. A mapper that throws yields null.
                    if (error.message != mapped.message && mapped.message != error.toString()) null else mapped
                }.getOrNull()
            }
            28 -> {
                invoke(v as Throwable?)
                Unit
            }
            else -> {
                invoke(v as Throwable?)
                Unit
            }
        }
    }

    fun invoke(view: View) {
        when (caseId) {
            13 -> {
                val fragment = target as FuelCapReminderFragment
                fragment.sharedPrefs.putValue(true, "fuel_cap_reminder_displayed")
                NavigationHelper.findNavController(fragment).navigateUp()
            }
            14 -> NavigationHelper.findNavController(target as FuelLockInstructionsFragment).navigateUp()
            15 -> NavigationHelper.findNavController(target as FuelRedeemInstructionsFragment).navigateUp()
            16 -> (target as ClosableDialog).dismiss()
            18 -> {
                val fragment = target as PapTrxDetailFragment
                FragmentExtensions.trackTransaction(fragment)
                NavigationHelper.findNavController(fragment).navigate(R.id.action_trxDetail_to_reportPapTrx)
            }
            20 -> {
                val fragment = target as FeedbackSuccessFragment
                // Four navigateUp calls leave four destinations at once.
                NavigationHelper.findNavController(fragment).navigateUp()
                NavigationHelper.findNavController(fragment).navigateUp()
                NavigationHelper.findNavController(fragment).navigateUp()
                NavigationHelper.findNavController(fragment).navigateUp()
            }
            else -> (target as QuickTourAdapter).onFooterClickListener.invoke()
        }
    }

    fun invoke(e: Throwable?) {
        when (caseId) {
            0 -> {
                // A failure is posted only for a non-null error; the path is removed from
                // activeFiles either way.
                if (e != null) {
                    (target as CacheWriter).status.post(FailureState(e))
                }
                // activeFiles is shared, so it is changed only under activeFilesLock.
                synchronized(CacheWriter.activeFilesLock) {
                    CacheWriter.activeFiles.remove((target as CacheWriter).file().absolutePath)
                }
            }
            3 -> {
                val adapter = target as JobListenableFuture
                if (e == null) {
                    // A null error means normal completion; the future must already be done, or
                    // require throws IllegalArgumentException.
                    require(adapter.underlying.isDone)
                } else if (e is CancellationException) {
                    adapter.underlying.cancel(true)
                } else {
                    // The cause is reported when present, otherwise the error itself.
                    adapter.underlying.setException(e.cause ?: e)
                }
            }
            9 -> {
                val activity = target as MainActivity
                // e!! throws on null; errors other than SvErrorApp and SvErrorNetwork are not
                // logged.
                val error = e!!
                if (error is SvErrorApp) {
                    activity.logAppError(error as SvLogger)
                } else if (error is SvErrorNetwork) {
                    activity.logNetworkError(error as SvLogger)
                }
            }
            26 -> (target as kotlinx.coroutines.CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
            28 -> (target as ScanTask).cancel()
            else -> (target as CancellationTokenSource).cancel()
        }
    }

    fun invoke(key: String): Boolean {
        when (caseId) {
            1 -> {
                val state = target as PapState
                val pending = state.pending
                val groups = (state.values.value as Map<*, *>).values
                val keys = ArrayList<Any?>()
                for (group in groups as Iterable<KeyGroup>) {
                    keys.addAll(group.keys)
                }
                // True only when key appears in none of pending, the group keys or other; with
                // pending ["a"] and a group ["b"], "c" is true and "b" is false.
                return !(pending + keys + (state.other.value as List<*>)).contains(key)
            }
            else -> return androidx.core.content.ContextCompat.checkSelfPermission(
                (target as Fragment).requireContext(),
                key
            ) == 0
        }
    }
}
