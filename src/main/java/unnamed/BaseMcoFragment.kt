package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import au.com.jalreto.R
import au.com.jalreto.domain.models.mco.McoServiceStatus
import au.com.jalreto.ui.home.mco.McoOptionsFragment
import au.com.jalreto.ui.home.mco.PayAtPumpFragment
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import java.lang.ref.SoftReference
import kotlinx.coroutines.launch

/**
 * Base of the Pay & Go screens that need the in-store scan: it watches Bluetooth and location
 * through [McoServiceReceiver], asks for what is missing and hands over once all is ready.
 */
abstract class BaseMcoFragment(
    private val mcoServiceReceiver: McoServiceReceiver,
    val locationCallback: LocationResultCallback,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory?,
    androidInjector: FragmentInjector?,
) : BaseInjectedFragment<ViewDataBinding>(errorManager, fragmentFactory, androidInjector) {

    companion object {
        /**
         * Request keys a scan is started with; the result is handed back under the same key.
         */
        const val KEY_REQUEST = "KEY_REQUEST"
        const val KEY_REQUEST_SHOW_NEARBY_STORES = "KEY_REQUEST_SHOW_NEARBY_STORES"

        const val LOCATION_PERMISSION_CODE = 1000
        const val BLUETOOTH_PERMISSION_CODE = 4000
    }

    /**
     * The view model running the scan, if the screen has one.
     */
    open val scanViewModel: BaseViewModel? get() = null

    open val viewModel: BaseViewModel? get() = scanViewModel

    /**
     * The service receiver while this screen is added.
     */
    val fragmentReceiver: McoServiceReceiver?
        get() = mcoServiceReceiver.takeIf { isAdded }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startObserving()
    }

    override fun onDestroyView() {
        mcoServiceReceiver.unregister()
        // A pay-at-pump fix still awaited is not handed to a screen that is gone.
        locationCallback.listenerRef = null
        LocationServices.getFusedLocationProviderClient(requireActivity()).removeLocationUpdates(locationCallback)
        super.onDestroyView()
    }

    open fun startObserving() {}

    open fun showLocationPermissionSnackbar() {}

    open fun showInfoSnackbar() {}

    open fun showPermissionDialog() {}

    open fun requestLocationPermission() {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_CODE)
    }

    open fun requestBluetoothPermissions() {}

    open fun onLocationPermissionResult() {}

    open fun onBluetoothPermissionsResult() {}

    open fun onBluetoothEnabledResult() {}

    open fun onLocationDisabled() {}

    open fun onBluetoothDisabled() {}

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            LOCATION_PERMISSION_CODE -> {
                onLocationPermissionResult()
                mcoServiceReceiver.pendingRequestKey?.let { startMcoScanAndCallback(it) }
            }
            BLUETOOTH_PERMISSION_CODE -> onBluetoothPermissionsResult()
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Starts the scan for [requestKey]: the receiver reports the service status, and each missing
     * piece is asked for until everything is ready.
     */
    fun startMcoScanAndCallback(requestKey: String) {
        mcoServiceReceiver.pendingRequestKey = requestKey
        mcoServiceReceiver.register { status -> handleServiceStatusChange(status) }
    }

    open fun handleServiceStatusChange(status: McoServiceStatus) {
        when {
            !status.isLocationPermissionGranted -> showLocationPermissionSnackbar()
            !status.isLocationServiceEnabled -> onLocationDisabled()
            // Pay at pump finds its store by the location, so it goes on without Bluetooth.
            mcoServiceReceiver.pendingRequestKey == PayAtPumpFragment.KEY_REQUEST -> {
                mcoServiceReceiver.unregister()
                requestPapLocation()
            }
            !status.isBluetoothEnabled -> onBluetoothDisabled()
            else -> {
                mcoServiceReceiver.unregister()
                onBluetoothEnabledResult()
            }
        }
    }

    /**
     * Asks the fused location provider for one fix; it arrives through [locationCallback].
     */
    @SuppressLint("MissingPermission")
    private fun requestPapLocation() {
        locationCallback.listenerRef = SoftReference(papLocationListener)
        val request = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            numUpdates = 1
        }
        LocationServices.getFusedLocationProviderClient(requireActivity())
            .requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    }

    /**
     * The fix for pay at pump: the store there is looked up, and once found the pay-at-pump
     * screens start with the instructions.
     */
    private val papLocationListener: (Location) -> Unit = { location ->
        locationCallback.listenerRef = null
        LocationServices.getFusedLocationProviderClient(requireActivity()).removeLocationUpdates(locationCallback)
        (scanViewModel as? McoScanViewModel)?.let { viewModel ->
            viewLifecycleOwner.lifecycleScope.launch {
                if (viewModel.loadPapForLocation(location) != null) {
                    navigate(R.id.action_mcoOptionsFragment_to_papInstructionsFragment)
                }
            }
        }
    }

    fun navigateToStep(direction: NavDirections) {
        navigate(direction)
    }
}
