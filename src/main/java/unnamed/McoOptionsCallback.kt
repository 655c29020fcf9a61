/*
 * Routes the MCO options screen's UI events through one Function1 object: caseId is fixed at
 * construction and picks the branch. invoke casts the untyped value to the type that branch
 * expects, then either acts inline or hands off to the View overload, onUnitEvent or
 * onPermissionResult. Each of those switches on caseId again. Every handler works on the fragment
 * passed in: it reads scanViewModel and home view model state, then navigates, replaces child
 * fragments or shows dialogs. Case 5 chains into case 0 by building a new callback for the camera
 * permission request, so the store check always runs before the permission result.
 */
package unnamed

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import au.com.jalreto.R
import au.com.jalreto.data.models.mco.TilesVisibility
import au.com.jalreto.databinding.FragmentMcoOptionsBinding
import au.com.jalreto.domain.models.errors.SvLogger
import au.com.jalreto.domain.models.mco.MCOPermissionState
import au.com.jalreto.domain.models.pap.McoPapError
import au.com.jalreto.domain.models.storelocator.StoreLocationSummary
import au.com.jalreto.domain.models.storelocator.StoreLocatorFilter
import au.com.jalreto.ui.home.mco.McoOptionsFragment
import au.com.jalreto.ui.home.mco.McoOptionsFragmentDirections
import androidx.core.os.bundleOf
import java.net.SocketTimeoutException

// One callback class for the MCO options screen; caseId selects which handler runs.
class McoOptionsCallback(
    val fragment: McoOptionsFragment,
    val caseId: Int
) : Function1<Any?, Unit> {

    /**
     * The value must match the caseId: Boolean for 0 and 1, MCOPermissionState for 4, Exception?
     * for 6, Int? for 7, View for 12 and 15 to 19, McoPapError for 13, ResultWrapper for 14,
     * TilesVisibility for 21, and Unit for every other id. A value of another type throws
     * ClassCastException at the cast.
     */
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> onPermissionResult(value as Boolean)
            1 -> onPermissionResult(value as Boolean)
            2 -> onUnitEvent(value as Unit)
            3 -> onUnitEvent(value as Unit)
            4 -> {
                // Shop swaps in the permissions graph as a child fragment, while Pump asks for
                // location directly; any other state throws a RuntimeException.
                when (value as MCOPermissionState) {
                    MCOPermissionState.Shop -> {
                        fragment.replaceFragment("MCO_PERMISSIONS_FRAGMENT", R.navigation.payngo_permissions_graph)
                    }
                    MCOPermissionState.Pump -> fragment.requestLocationPermission()
                    else -> throw RuntimeException("Unknown Permission State")
                }
            }
            5 -> onUnitEvent(value as Unit)
            6 -> {
                // A null exception is ignored. A socket timeout gets its own dialog, and every
                // other exception goes to displayError.
                val ex = value as Exception?
                ex?.let {
                    if (ex is SocketTimeoutException) {
                        val dialogAction = OpenDialerFactory(3)
                        val dialogFactory = fragment.dialogFactoryProvider
                            .get(DialogViewModel::class)
                        val activity: FragmentActivity = fragment.requireActivity()
                        val dialog: DialogFragment = createDialogFragment(
                            dialogFactory,
                            activity,
                            null,
                            null,
                            DialogBuilderLambda(1, dialogAction),
                            30
                        )
                        dialog.run {
                            // Non-cancelable, so back presses and outside taps do not dismiss it
                            // and the user must use the dialog's own buttons.
                            isCancelable = false
                            show(fragment.childFragmentManager, null)
                        }
                    } else {
                        fragment.displayError(it)
                    }
                }
            }
            7 -> {
                // When the reported destination is null or anything other than mcoOptionsFragment,
                // the back stack is popped up to and including this screen. When it equals
                // mcoOptionsFragment, nothing happens.
                val destinationId = value as Int?
                if (destinationId == null || destinationId != R.id.mcoOptionsFragment) {
                    fragment.navController.popBackStack(R.id.mcoOptionsFragment, true)
                }
            }
            8 -> onUnitEvent(value as Unit)
            9 -> onUnitEvent(value as Unit)
            10 -> onUnitEvent(value as Unit)
            11 -> onUnitEvent(value as Unit)
            // The cast makes the compiler pick the View overload below, which switches on caseId
            // again; this is not a recursive call into this method.
            12 -> invoke(value as View)
            13 -> {
                val error = value as McoPapError
                // Passes the error together with the current store id, store name and error
                // status. These LiveData values are read at this moment and may be null if nothing
                // has been posted yet.
                fragment.replaceFragment(
                    "McoPapErrorFragment",
                    R.navigation.pap_error_graph,
                    bundleOf(
                        "mcoPapError" to error,
                        "storeId" to fragment.scanViewModel.storeIdLiveData.value,
                        "storeName" to fragment.scanViewModel.storeNameLiveData.value,
                        "errorStatus" to fragment.scanViewModel.errorStatusLiveData.value
                    )
                )
            }
            14 -> {
                val wrapper = value as ResultWrapper<*>
                // Only a result carrying an error shows anything; a wrapper with a null error is
                // ignored.
                wrapper.error?.let {
                    fragment.displayError(it)
                }
            }
            15 -> invoke(value as View)
            16 -> invoke(value as View)
            17 -> invoke(value as View)
            18 -> invoke(value as View)
            19 -> invoke(value as View)
            20 -> onUnitEvent(value as Unit)
            21 -> {
                val tilesVisibility = value as TilesVisibility
                (fragment.viewBinding as FragmentMcoOptionsBinding).apply {
                    // Branch order matters. Both flags are tested first, so the single-option
                    // branches run only when exactly one flag is true. With both false, no branch
                    // runs and the cards keep whatever visibility they already had.
                    when {
                        tilesVisibility.mco && tilesVisibility.pap -> {
                            // Both options: hide the single-option cards
                            mcoShopInStoreOptionOnlyCardView.isVisible = false
                            papOptionOnlyCardView.isVisible = false

                            // Show the combined Shop In Store and Pay At Pump cards
                            mcoShopInStoreOptionCardView.isVisible = true
                            shopInStoreParticipatingStoresButton.isVisible = true
                            papOptionCardView.isVisible = true
                            papParticipatingStoreButton.isVisible = true
                        }
                        tilesVisibility.mco -> {
                            // Visible only Shop In Store
                            mcoShopInStoreOptionOnlyCardView.isVisible = true
                            papOptionOnlyCardView.isVisible = false

                            mcoShopInStoreOptionCardView.isVisible = false
                            shopInStoreParticipatingStoresButton.isVisible = true
                            papOptionCardView.isVisible = false
                            papParticipatingStoreButton.isVisible = false
                        }
                        tilesVisibility.pap -> {
                            // Visible only Pay At Pump
                            mcoShopInStoreOptionOnlyCardView.isVisible = false
                            papOptionOnlyCardView.isVisible = true

                            mcoShopInStoreOptionCardView.isVisible = false
                            shopInStoreParticipatingStoresButton.isVisible = false
                            papOptionCardView.isVisible = false
                            papParticipatingStoreButton.isVisible = true
                        }

                    }
                    // Assigned after the when in every case, including when no branch matched, so
                    // the binding always ends up holding scanViewModel.
                    viewModel = fragment.scanViewModel
                }
            }
            else -> onUnitEvent(value as Unit)
        }
    }

    /**
     * Handles View clicks. Cases 12 and 15 select Shop and 17 and 18 select Pump, each first
     * asking the home view model for the payment method. Case 16 retries after an error, and any
     * other id, 19 among them, triggers the scan option click.
     */
    operator fun invoke(view: View){
        when (caseId) {
            12 -> {
                fragment.getHomeViewModel().getPaymentMethod(fragment)
                fragment.scanViewModel.onPermissionStateSelected(MCOPermissionState.Shop)
            }
            15 -> {
                fragment.getHomeViewModel().getPaymentMethod(fragment)
                fragment.scanViewModel.onPermissionStateSelected(MCOPermissionState.Shop)
            }
            16 -> fragment.scanViewModel.onErrorTryAgainClick()
            17 -> {
                fragment.getHomeViewModel().getPaymentMethod(fragment)
                fragment.scanViewModel.onPermissionStateSelected(MCOPermissionState.Pump)
            }
            18 -> {
                fragment.getHomeViewModel().getPaymentMethod(fragment)
                fragment.scanViewModel.onPermissionStateSelected(MCOPermissionState.Pump)
            }
            else -> fragment.scanViewModel.onScanOptionClick()
        }
    }

    /**
     * Handles events that carry no data. Cases 2 and 11 open the store locator filtered to Pay At
     * Pump, 3 and 10 open it filtered to mobile check out, and 8 and 9 open the two about screens.
     */
    fun onUnitEvent(unit: Unit){
        when (caseId) {
            2 -> {
                fragment.navigate(
                    McoOptionsFragmentDirections.actionMcoOptionsFragmentToStoreLocatorFragment(
                        StoreLocatorFilter.PAY_AT_PUMP
                    )
                )
            }
            3 -> {
                fragment.navigate(
                    McoOptionsFragmentDirections.actionMcoOptionsFragmentToStoreLocatorFragment(
                        StoreLocatorFilter.MOBILE_CHECK_OUT
                    )
                )
            }
            // Decides where shop-in-store goes for the current store id by matching it against the
            // store list in statusLiveData and checking the feature flags.
            5 -> {
                val viewModel = fragment.scanViewModel
                val storeId = fragment.scanViewModel.storeIdLiveData.value
                // A missing store list, or no entry with this store id, leaves both isGrabango and
                // isMco false, and storeType then falls to Error.
                val stores = viewModel.statusLiveData.value?.data as StoreLocationSummary?
                val isGrabango = stores?.storeLocations?.any { it.hasGrabango && it.storeId == storeId } == true
                val isMco = stores?.storeLocations?.any { it.hasMco && it.storeId == storeId } == true

                // Grabango wins over MCO when the store supports both
                val storeType = when {
                    viewModel.grabangoEnabled && viewModel.grabangoActiveEnabled && isGrabango -> "Grabango"
                    // For example, a store listed with hasMco only, with mcoEnabled and
                    // mcoActiveEnabled both true, gives isGrabango false and isMco true, so
                    // storeType is MCO.
                    viewModel.mcoEnabled && viewModel.mcoActiveEnabled && isMco && !isGrabango -> "MCO"
                    else -> "Error"
                }

                // Grabango navigates to its shop screen with the store id and name, and Error
                // replaces the content with the error graph. MCO falls to the else branch.
                when (storeType) {
                    "Grabango" -> {
                        val nav = McoOptionsFragmentDirections.actionMcoOptionsFragmentToGrabangoShopFragment(
                            fragment.scanViewModel.storeIdLiveData.value,
                            fragment.scanViewModel.storeNameLiveData.value
                        )
                        fragment.navigate(nav)
                    }
                    "Error" -> {
                        val bundle: Bundle = bundleOf(
                            "svError" to SvLogger(
                                fragment.getString(R.string.order_error_heading),
                                fragment.getString(R.string.order_error_try_later)
                            )
                        )
                        fragment.replaceFragment("ERROR_FRAGMENT", R.navigation.error_graph, bundle)
                    }
                    else -> {
                        // The result comes back to a new callback with caseId 0, so the camera
                        // branch of onPermissionResult decides whether the scanner opens.
                        fragment.permissionManager.requestPermissions(
                            listOf(Manifest.permission.CAMERA),
                            McoOptionsCallback(fragment, caseId = 0)
                        )
                    }
                }
            }
            8 -> fragment.navigate(McoOptionsFragmentDirections.actionMcoOptionsFragmentToAboutShopInStore())
            9 -> fragment.navigate(McoOptionsFragmentDirections.actionMcoOptionsFragmentToAboutShopAndMoreFragment())
            10 -> {
                fragment.navigate(
                    McoOptionsFragmentDirections.actionMcoOptionsFragmentToStoreLocatorFragment(
                        StoreLocatorFilter.MOBILE_CHECK_OUT
                    )
                )
            }
            11 -> {
                fragment.navigate(
                    McoOptionsFragmentDirections.actionMcoOptionsFragmentToStoreLocatorFragment(
                        StoreLocatorFilter.PAY_AT_PUMP
                    )
                )
            }
            20 -> {
                // Skips the Bluetooth enable request when the fragment has no activity, since
                // starting an intent from a detached fragment throws.
                if (fragment.activity != null) {
                    fragment.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                }
            }
            else -> {
                // Through invoke, this branch is reached only for ids outside 0 to 21. It fetches
                // the payment method and then the participating stores.
                fragment.getHomeViewModel().getPaymentMethod(fragment)
                fragment.scanViewModel.getParticipatingStores()
            }
        }
    }

    /**
     * Handles the camera result for caseId 0 and the location result for any other id; through
     * invoke, that other id is 1.
     */
    fun onPermissionResult(isGranted: Boolean){
        when (caseId) {
            0 -> {
                // Read after the request. A denial with this flag false shows the dialog; a denial
                // while a rationale should still be shown does nothing here.
                val shouldShow = fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                when {
                    isGranted -> {
                        val action = McoOptionsFragmentDirections.actionMcoOptionsFragmentToMcoScanFragment(
                            fragment.scanViewModel.storeIdLiveData.value,
                            fragment.scanViewModel.storeNameLiveData.value
                        )
                        fragment.navigate(action)
                    }
                    !shouldShow && !isGranted -> {
                        val dialogAction = McoOptionsDialogAction(fragment, 0)
                        val dialogFactory = fragment.dialogFactoryProvider
                            .get(DialogViewModel::class)
                        val activity: FragmentActivity = fragment.requireActivity()
                        createDialogFragment(
                            dialogFactory,
                            activity,
                            null,
                            null,
                            DialogBuilderLambda(0, dialogAction),
                            30
                        ).show(fragment.childFragmentManager, null)
                    }
                }
            }
            else -> {
                if (isGranted) {
                    fragment.onLocationPermissionGranted()
                } else {
                    // On denial, the user sees a snackbar and the view model is told that fine
                    // location was refused.
                    fragment.showLocationPermissionSnackbar()
                    fragment.scanViewModel.onPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }
        }
    }
}
