/*
 * Shows a screen that asks for the Bluetooth runtime permissions the scan flow needs and, once
 * Bluetooth is usable, moves the shared McoScanViewModel to MCOPermissionState.Shop. The enable
 * button calls requestBluetoothPermissions. Depending on the current service status and API level,
 * that method requests BLUETOOTH_SCAN and BLUETOOTH_CONNECT, falls back to
 * onBluetoothEnabledResult, or goes straight to Shop. The result overrides can open a dialog that
 * leads to this app's system settings page, and they then record each permission as requested on
 * the view model. The view model is activity-scoped, so its state is shared with other fragments
 * of the same activity.
 */
package au.com.jalreto.ui.home.mco

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.activityViewModels
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentMcoPermissionsBinding
import au.com.jalreto.domain.models.mco.MCOPermissionState
import au.com.jalreto.domain.models.mco.McoServiceStatus
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import unnamed.McoServiceReceiver
import unnamed.BaseMcoFragment
import unnamed.FragmentInjector
import unnamed.DialogFactoryProvider
import unnamed.DialogFactoryProviderImpl
import unnamed.ErrorManager
import unnamed.LocationResultCallback
import unnamed.MainFragmentFactory
import unnamed.McoScanViewModel
import unnamed.StandardDialog
import unnamed.ViewModelFactory
import unnamed.createDialog
import unnamed.onSingleClick
import unnamed.trackScreen

class McoPermissionsFragment @Inject constructor(val viewModelFactory: ViewModelFactory,
                                                 private val dialogFactoryProvider: DialogFactoryProvider,
                                                 mcoServiceReceiver: McoServiceReceiver, locationCallback: LocationResultCallback,
                                                 errorManager: ErrorManager,
                                                 fragmentFactory : MainFragmentFactory,
                                                 androidInjector : FragmentInjector) : BaseMcoFragment(mcoServiceReceiver,
    locationCallback, errorManager, fragmentFactory, androidInjector) {

    companion object {
        /**
         * Request code passed to requestPermissions with the Bluetooth permissions, so their
         * result can be matched to that request.
         */
        const val BLUETOOTH_CODE = 4000
    }
    override val analyticScreenName: String = "MCO"
    override val layoutId: Int = R.layout.fragment_mco_permissions
    /**
     * Scoped to the hosting activity, so every fragment there that uses activityViewModels with
     * this factory gets the same McoScanViewModel and its LiveData.
     */
    override val viewModel: McoScanViewModel by activityViewModels { viewModelFactory }

    /**
     * Starts false and becomes true after the first onLocationPermissionResult; from then on every
     * later location result shows the settings dialog, whatever the other checks say.
     */
    private var rationaleShown =  false

    private val viewCreated = AtomicBoolean(false)


    /**
     * Only the positive button acts, opening this app's details page in system settings; any other
     * button just closes the dialog. The cast requires the injected provider to be a
     * DialogFactoryProviderImpl, otherwise it throws ClassCastException.
     */
    override fun showPermissionDialog() {
        val onClickListener: (DialogInterface?, Int) -> Unit = { _, which ->
            when(which){
                DialogInterface.BUTTON_POSITIVE -> {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The package: URI tells the settings screen which app's details to open,
                        // here this app's own package.
                        data = Uri.parse("package:${requireContext().packageName}")
                    }
                    startActivity(intent)
                }
                else -> {

                }
            }
        }
        val dialogCreator = (dialogFactoryProvider as DialogFactoryProviderImpl).get(StandardDialog::class)
        dialogCreator.createDialog(requireActivity(), null, null, onClickListener)
            .show(childFragmentManager, null)
    }


    /**
     * Opens the same settings page as the dialog's positive button, without asking first.
     */
    fun openAppSettings() {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${requireContext().packageName}")
        })
    }

    /**
     * If the adapter reports enabled, the flow advances to Shop; otherwise, while still attached
     * to an activity, it fires the system prompt to turn Bluetooth on. That prompt uses
     * startActivity, so no result comes back to this fragment from it.
     */
    override fun onBluetoothEnabledResult() {
        if (viewModel.bluetoothProvider.isEnabled) {
          viewModel.onPermissionChanged(MCOPermissionState.Shop)
            trackScreen("MCO_PERMISSIONS_FRAGMENT")
        }else if (activity != null){
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivity(enableBtIntent)
        }
    }

    override fun onLocationDisabled() {

    }

    override fun onLocationPermissionResult() {
        val isLocAccessDenied = viewModel.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        val showRequestPermission = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        // Example: on the first call rationaleShown is false, so the dialog appears only when
        // isLocAccessDenied is true and the rationale check returns false; on the second and later
        // calls it always appears.
        if (rationaleShown || (isLocAccessDenied && showRequestPermission.not()))
            showPermissionDialog()

        rationaleShown = true

        // Recorded after every result, whether or not the dialog was shown.
        viewModel.markPermissionRequested(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun onBluetoothDisabled() {

    }

    /**
     * Observers here use viewLifecycleOwner, so they stop when the view is destroyed rather than
     * when the fragment is.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewBinding as FragmentMcoPermissionsBinding).isBluetoothReady = viewModel.locationStatus
        (viewBinding as FragmentMcoPermissionsBinding).isLocationReady = viewModel.bluetoothStatus


        viewCreated.set(false)

        viewModel.enabledStatus.observe(viewLifecycleOwner, {
            // NotConnectedToStore goes to the fragment receiver, if one is set, to retry the
            // scanner connection; any other status goes to handleServiceStatusChange, and a null
            // value is dropped by the safe cast.
            when(it){
                is McoServiceStatus.NotConnectedToStore -> fragmentReceiver?.onAttemptToConnectToScanner()
                else -> (it as? McoServiceStatus)?.let { status -> handleServiceStatusChange(status) }
            }
        })

        (viewBinding as FragmentMcoPermissionsBinding).mcoEnablePermissionsButton.onSingleClick {
            requestBluetoothPermissions()
        }

        (viewBinding as FragmentMcoPermissionsBinding).mcoPermissionsNotNowButton.onSingleClick {
            // The not-now button leaves through the activity's normal back handling.
            requireActivity().onBackPressed()
        }
    }

    override fun onBluetoothPermissionsResult() {

        val isScanDenied = viewModel.isPermissionGranted(Manifest.permission.BLUETOOTH_SCAN)
        val isConnectDenied = viewModel.isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)

        // The dialog shows if either check holds, and both permissions are marked as requested in
        // every case.
        if (isScanDenied || isConnectDenied) {
            showPermissionDialog()
        }

        viewModel.markPermissionRequested(Manifest.permission.BLUETOOTH_SCAN)
        viewModel.markPermissionRequested(Manifest.permission.BLUETOOTH_CONNECT)
    }

    override fun requestBluetoothPermissions() {
        // mcoServiceStatus must already hold a value here, because the !! throws otherwise.
        if (!viewModel.mcoServiceStatus.value?.isBluetoothEnabled!!) {
            // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from API 31 (S).
            // Below that, no permission is requested and Bluetooth is asked to be enabled instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                this.requestPermissions(arrayOf(
                    android.Manifest.permission.BLUETOOTH_SCAN,
                    android.Manifest.permission.BLUETOOTH_CONNECT
                ), BLUETOOTH_CODE)
            } else {
                onBluetoothEnabledResult()
            }
        }else{
            // Bluetooth is already on, so the screen is skipped without a permission prompt.
            viewModel.onPermissionChanged(MCOPermissionState.Shop)
            trackScreen("MCO_PERMISSIONS_FRAGMENT")
        }
    }
}
