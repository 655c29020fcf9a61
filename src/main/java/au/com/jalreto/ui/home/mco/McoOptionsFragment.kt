/*
 * Runs the home screen's scan-and-go options: the cards to shop in store or pay at pump, and the
 * alerts, snackbars and navigation that follow a scan. Every card click, retry and payment event
 * goes through the inherited startMcoScanAndCallback with a request key. onBluetoothEnabledResult
 * and onLocationPermissionGranted later read that key back from fragmentReceiver to decide how to
 * continue. The activity-scoped McoScanViewModel and HomeViewModel are shared with other screens
 * of the same activity, and onViewCreated subscribes to their LiveData. Location requests go
 * through permissionManager, and their result returns through onRequestPermissionsResult to the
 * grant or snackbar path.
 */
package au.com.jalreto.ui.home.mco

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentMcoOptionsBinding
import au.com.jalreto.domain.models.pap.McoPapError
import au.com.jalreto.permission.PermissionManager
import au.com.jalreto.ui.MainActivity
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import unnamed.AppFragmentFactory
import unnamed.BaseMcoFragment
import unnamed.DialogFactoryProvider
import unnamed.ErrorManager
import unnamed.EventPayAndGoLandingScreen
import unnamed.FragmentInjector
import unnamed.LocationResultCallback
import unnamed.McoOptionsCallback
import unnamed.McoScanViewModel
import unnamed.McoServiceReceiver
import unnamed.ReactNativeViewFactory
import unnamed.ViewModelFactory
import unnamed.setOnSingleClickListener
import unnamed.tilesVisibility

class McoOptionsFragment @Inject constructor(
    val viewModelFactory: ViewModelFactory,
    val dialogFactoryProvider: DialogFactoryProvider,
    mcoServiceReceiver: McoServiceReceiver,
    locationCallback: LocationResultCallback,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory?,
    androidInjector: FragmentInjector?
) : BaseMcoFragment(
    mcoServiceReceiver,
    locationCallback,
    errorManager,
    fragmentFactory,
    androidInjector
) {

    companion object {
        /**
         * preScanning compares nearbyCount against this value, so any count above zero counts as
         * "stores nearby".
         */
        const val DEFAULT_VALUE = 0
    }

    private val screenName = "McoOptionsFragment"

    override val analyticScreenName: String get() = screenName

    override val layoutId = R.layout.fragment_mco_options

    /**
     * Scoped to the activity, so scan state outlives this fragment and is shared with other
     * fragments of the activity that ask for the same type.
     */
    private val optionsViewModel: McoScanViewModel by activityViewModels { viewModelFactory }
    private val homeViewModel: HomeViewModel by activityViewModels { viewModelFactory }
    /**
     * Created on first use and bound to this fragment. onRequestPermissionsResult passes it every
     * result that is not LOCATION_PERMISSION_CODE, so its callbacks can fire.
     */
    val permissionManager: PermissionManager by lazy { PermissionManager(this) }

    /**
     * Gives the base class the same activity-scoped instance that the observers here use.
     */
    override val scanViewModel: McoScanViewModel get() = optionsViewModel

    // Another JVM name: the delegated property's own getter has this one.
    @JvmName("homeViewModelOfScreen")
    fun getHomeViewModel(): HomeViewModel = homeViewModel

    /**
     * Shows the screens of [graphId] over the options, under [tag], started with [args].
     */
    fun replaceFragment(tag: String, graphId: Int, args: Bundle? = null) {
        // replace removes whatever the container held before, and commit runs asynchronously, so
        // the new graph is not attached when this method returns.
        childFragmentManager.beginTransaction()
            .replace(R.id.viewMcoOptionsContainer, NavHostFragment.create(graphId, args), tag)
            .commit()
    }

    /**
     * The scan the shop-in-store option started is ready: the option goes on to the shop of the
     * store it found (McoOptionsCallback case 5).
     */
    override fun onBluetoothEnabledResult() {
        // Any other pending key, or no receiver, makes this a no-op, so pay at pump does not
        // continue from a Bluetooth result here.
        if (fragmentReceiver?.pendingRequestKey == ShopInStoreFragment.KEY_REQUEST) {
            McoOptionsCallback(this, 5).invoke(Unit)
        }
    }

    /**
     * Location was granted: the scan the chosen option started goes on (pay at pump when none
     * was started).
     */
    fun onLocationPermissionGranted() {
        startMcoScanAndCallback(fragmentReceiver?.pendingRequestKey ?: PayAtPumpFragment.KEY_REQUEST)
    }

    override fun showLocationPermissionSnackbar() {
        val isRequestedBefore =
            optionsViewModel.wasPermissionRequested("android.permission.ACCESS_FINE_LOCATION")
        val isShouldShowRequestPermissionRationale =
            shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")
        val title: Int
        val button: Int
        // Worked cases: never asked (rationale false, requested false) offers Allow; denied once
        // (rationale true) offers Allow; denied permanently (rationale false, requested true)
        // offers App settings.
        if (!isShouldShowRequestPermissionRationale && isRequestedBefore) {
            // The permission was denied permanently, so the action leads to the app settings
            title = R.string.order_location_title_settings
            button = R.string.mco_app_settings
        } else {
            title = R.string.order_location_title
            button = R.string.label_allow
        }
        val view = requireView()
        val snackbar = Snackbar.make(view, view.resources.getText(title), Snackbar.LENGTH_LONG)
        snackbar.setAction(button) {
            // Reuses the values captured when the snackbar was built, so the action matches the
            // text shown even if the state changes before the tap.
            if (!isShouldShowRequestPermissionRationale && isRequestedBefore) {
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                )
            } else {
                requestLocationPermission()
            }
        }
        // Allows up to three lines of text in the snackbar.
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 3
        val params = snackbar.view.layoutParams
        (params as CoordinatorLayout.LayoutParams).let {
            it.anchorId = R.id.bottom_nav_frame
            it.anchorGravity = Gravity.TOP
            it.gravity = Gravity.TOP
        }
        snackbar.show()
    }

    override fun showInfoSnackbar() {
        val view = requireView()
        val snackbar = Snackbar.make(view, view.resources.getText(R.string.order_location_warning), Snackbar.LENGTH_LONG)
        // Unlike the snackbar above, this one always offers Allow and never the settings route.
        snackbar.setAction(R.string.label_allow) { requestLocationPermission() }
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 3
        val params = snackbar.view.layoutParams
        (params as CoordinatorLayout.LayoutParams).let {
            it.anchorId = R.id.bottom_nav_frame
            it.anchorGravity = Gravity.TOP
            it.gravity = Gravity.TOP
        }
        snackbar.show()
    }

    override fun requestLocationPermission() {
        // A grant resumes the pending scan; a denial shows the snackbar again, which then decides
        // between Allow and App settings.
        permissionManager.requestPermissions(listOf("android.permission.ACCESS_FINE_LOCATION")) { granted ->
            if (granted) onLocationPermissionGranted() else showLocationPermissionSnackbar()
        }
    }

    override fun onResume() {
        super.onResume()
        optionsViewModel.onResume()
        homeViewModel.setActionBarVisible(true)
        homeViewModel.setActionBarState(ActionBarState(true, false, getString(R.string.home_mco_title)))
        homeViewModel.toolbarVisibility.postValue(true)
        // Tracks the landing event only when this screen is the navigation destination, not while
        // a later step is current.
        if (navController.currentDestination?.id == R.id.mcoOptionsFragment) {
            optionsViewModel.analytics.track(EventPayAndGoLandingScreen("payandgo_services"))
        }
    }

    override fun startObserving() {
        homeViewModel.launchForFragment(this)
        // Participating stores are requested each time the base class starts observing.
        optionsViewModel.loadParticipatingStores()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Handles McoService related permission request results
        if (requestCode == LOCATION_PERMISSION_CODE) {
            // Only the base class's own location request code goes to super; every other code is
            // routed to permissionManager.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else {
            permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the inflated layoutId produces this binding type.
        val binding = viewBinding as FragmentMcoOptionsBinding

        // Shop In Store Card option (no participant store)
        binding.mcoShopInStoreOptionCardView.setOnSingleClickListener {
            // The three shop-in-store controls and the three pay-at-pump controls below differ
            // only in which layout state shows them; each group sends the same key.
            startMcoScanAndCallback(ShopInStoreFragment.KEY_REQUEST)
        }

        // Shop In Store Card option
        binding.mcoShopInStoreOptionOnlyCardView.setOnSingleClickListener {
            startMcoScanAndCallback(ShopInStoreFragment.KEY_REQUEST)
        }

        // Shop In Store - Participating store(s)
        binding.shopInStoreParticipatingStoresButton.setOnSingleClickListener {
            startMcoScanAndCallback(ShopInStoreFragment.KEY_REQUEST)
        }

        // Pay At Pump Card option (no participant store)
        binding.papOptionCardView.setOnSingleClickListener {
            startMcoScanAndCallback(PayAtPumpFragment.KEY_REQUEST)
        }

        // Pay At Pump Card option (only)
        binding.papOptionOnlyCardView.setOnSingleClickListener {
            startMcoScanAndCallback(PayAtPumpFragment.KEY_REQUEST)
        }

        // Pay At Pump - Participating store(s)
        binding.papParticipatingStoreButton.setOnSingleClickListener {
            startMcoScanAndCallback(PayAtPumpFragment.KEY_REQUEST)
        }

        optionsViewModel.retryLiveData.observe(viewLifecycleOwner) {
            // A retry starts the scan again with this class's KEY_REQUEST rather than with an
            // option's key.
            startMcoScanAndCallback(KEY_REQUEST)
        }

        optionsViewModel.nearbyStoresJob.observe(viewLifecycleOwner) {
            startMcoScanAndCallback(KEY_REQUEST_SHOW_NEARBY_STORES)
        }

        optionsViewModel.messageLiveData.observe(viewLifecycleOwner) {
            // Messages and scan states share one single-option alert path.
            DialogUtilities.showSingleOptionAlert(requireFragmentManager(), it)
        }

        optionsViewModel.scanStateLiveData.observe(viewLifecycleOwner) {
            DialogUtilities.showSingleOptionAlert(requireFragmentManager(), it)
        }

        optionsViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Show error message leading to error fragment
            navigateToStep(McoOptionsFragmentDirections.mcoOptionsToMcoPapError(error = McoPapError(store = it as? String)))
        }

        // The options the feature flags turn on, and the screen's view model bound (McoOptionsCallback case 21).
        optionsViewModel.tilesVisibility.asLiveData().observe(viewLifecycleOwner) { McoOptionsCallback(this, 21)(it) }

        optionsViewModel.scanningLiveData.observe(viewLifecycleOwner) {
            (viewBinding as FragmentMcoOptionsBinding).loadingOverlayView.visibility = if (it) View.VISIBLE else View.GONE
        }

        optionsViewModel.locationCheckLiveData.observe(viewLifecycleOwner) {
            // A false value is ignored. True with permission starts pay at pump directly; without
            // permission it asks, and a grant comes back through onLocationPermissionGranted.
            if (it) {
                // Raise location permission dialog
                if (LocationUtilities.isEnabledPermission(requireContext())) {
                    startMcoScanAndCallback(PayAtPumpFragment.KEY_REQUEST)
                } else {
                    requestLocationPermission()
                }
            }
        }

        optionsViewModel.deviceLiveData.observe(viewLifecycleOwner) {
            // Null device data is skipped and leaves the current card visibility unchanged.
            it?.let { preScanning(it) }
        }

        homeViewModel.paymentSelectedEvent.observe(viewLifecycleOwner) {
            // Only a true event restarts the scan; false is ignored.
            if (it) {
                startMcoScanAndCallback(KEY_REQUEST)
            }
        }

        // We show the beacon dialog if user rejects to enable Bluetooth
        optionsViewModel.beaconLiveData.observe(viewLifecycleOwner) {

            // On API 21 and above the dialog uses the AppCompat light alert theme.
            val builder: AlertDialog.Builder?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The branch only picks the dialog theme; title, message and button are the same
                // on every API level.
                builder = AlertDialog.Builder(requireContext(), androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert)
            } else {
                builder = AlertDialog.Builder(requireContext())
            }

            builder.setTitle(R.string.enable_bluetooth)
            builder.setMessage(R.string.enable_bluetooth_to_get_pap_beacon)
            builder.setPositiveButton(R.string.ok) { dialog, which ->
                dialog.dismiss()
                // The dialog is dismissed before the Bluetooth settings screen is opened.
                startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            }
            builder.show()
        }

        optionsViewModel.shopLiveData.observe(viewLifecycleOwner) {
            // Filter the store by the scanned site ID, falling back to the default site ID
            (activity as? MainActivity)?.let { activity ->
                var targetSite = activity.loadParticipatingStoreDefaultSiteId
                var shopSiteId = optionsViewModel.storeSiteIdFromBeaconInstant

                // Precedence is beacon, then geofence, then the activity default. Beacon null and
                // geofence set gives the geofence ID; both null keeps the default.
                if (shopSiteId == null) {
                    shopSiteId = optionsViewModel.storeSiteIdFromGeoFence
                }
                shopSiteId?.let {
                    targetSite = it
                }
                navigateToStep(
                    McoOptionsFragmentDirections
                        .mcoOptionsToLoadStore(
                            storeSiteIdFilter = targetSite,
                            homeStoreSelector = StoreSelector.ScannedCommand
                        )
                )
                // Both IDs are cleared after navigation so a later shop event does not reuse an
                // old scan's site.
                optionsViewModel.storeSiteIdFromBeaconInstant = null
                optionsViewModel.storeSiteIdFromGeoFence = null
            }
        }

        // Pay At Pump Beacon detection
        homeViewModel.stopBeaconScanEvent.observe(viewLifecycleOwner) {
            optionsViewModel.stopScanning()
        }

        homeViewModel.startBeaconScanEvent.observe(viewLifecycleOwner) {
        }

        optionsViewModel.storeLiveData.observe(viewLifecycleOwner) {
            // Show error message leading to error fragment
            navigateToStep(McoOptionsFragmentDirections.mcoOptionsToMcoPapError(error = it ?: McoPapError()))
        }

        optionsViewModel.nearbyStoresLiveData.observe(viewLifecycleOwner) {
            // No nearby store (null) leaves the options on screen.
            it ?: return@observe
            navigateToStep(
                McoOptionsFragmentDirections
                    .mcoOptionsToLoadStores(storesFilterJson = null, storePresentationType = it?.javaClass?.simpleName)
            )
        }

        // Set after every observer is registered, each time the view is created.
        homeViewModel.optionsScreenShown.value = true

        delegate.attach()

        // Unmount the React Native root view held by the activity and drop it
        val reactDelegate = (requireActivity() as ReactNativeViewFactory).delegate
        val rootView = reactDelegate.rootView
        if (rootView != null) {
            // Throws if called off the main thread. The root is detached from its instance manager
            // only if it was attached there and the React context still has an active instance.
            rootView.unmountReactApplication()
        }
        // Cleared even when no root was mounted, so the delegate never keeps a view from an
        // earlier screen.
        reactDelegate.rootView = null
    }

    /**
     * Example: nearbyCount 3 leaves only the participating shop-in-store button visible;
     * nearbyCount 0 shows the shop-in-store and pay-at-pump cards instead. The two "only" cards
     * and the pay-at-pump participating button stay hidden in both cases.
     */
    private fun preScanning(preScanningData: McoPreScanningData) {
        val binding = viewBinding as FragmentMcoOptionsBinding
        if (preScanningData.nearbyCount > DEFAULT_VALUE) {
            binding.mcoShopInStoreOptionOnlyCardView.visibility = View.GONE
            binding.mcoShopInStoreOptionCardView.visibility = View.GONE
            binding.papOptionCardView.visibility = View.GONE
            binding.papOptionOnlyCardView.visibility = View.GONE
            binding.papParticipatingStoreButton.visibility = View.GONE
            binding.shopInStoreParticipatingStoresButton.visibility = View.VISIBLE
        } else {
            binding.mcoShopInStoreOptionOnlyCardView.visibility = View.GONE
            binding.mcoShopInStoreOptionCardView.visibility = View.VISIBLE
            binding.papOptionCardView.visibility = View.VISIBLE
            binding.papOptionOnlyCardView.visibility = View.GONE
            binding.papParticipatingStoreButton.visibility = View.GONE
            binding.shopInStoreParticipatingStoresButton.visibility = View.GONE
        }
    }
}
