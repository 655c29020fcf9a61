/*
 * Shows the error step of the scan-and-go flow from the McoPapError passed in the navigation
 * arguments. It fills the data binding with that error, using default title and message strings
 * when they are null. It picks a maintenance or error image from the error code and tracks the
 * error through analytics. Its own scan view model can still report errors and scan states, which
 * replace this screen with a new error step or show an alert.
 */
package au.com.jalreto.ui.home.mco

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentMcoPapErrorBinding
import au.com.jalreto.domain.models.pap.McoPapError
import au.com.jalreto.ui.home.HomeViewModel
import javax.inject.Inject
import unnamed.Analytics
import unnamed.AppFragmentFactory
import unnamed.BaseMcoFragment
import unnamed.BaseViewModel
import unnamed.ErrorManager
import unnamed.EventFuelAndGoService
import unnamed.FragmentInjector
import unnamed.LocationResultCallback
import unnamed.McoPapErrorFragmentArgs
import unnamed.McoScanViewModel
import unnamed.McoServiceReceiver
import unnamed.ViewModelFactory
import unnamed.setOnSingleClickListener

class McoPapErrorFragment @Inject constructor(
    val viewModelFactory: ViewModelFactory,
    mcoServiceReceiver: McoServiceReceiver,
    locationCallback: LocationResultCallback,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory?,
    androidInjector: FragmentInjector?,
    private val analytics: Analytics
) : BaseMcoFragment(
    mcoServiceReceiver,
    locationCallback,
    errorManager,
    fragmentFactory,
    androidInjector
) {

    private val screenName = "MCO Error"

    override val analyticScreenName: String get() = screenName

    override val layoutId = R.layout.fragment_mco_pap_error

    /**
     * Scoped to this fragment, unlike the options screen's activity-scoped instance, so no scan
     * state is carried over from there.
     */
    private val optionsViewModel: McoScanViewModel by viewModels { viewModelFactory }
    private val homeViewModel: HomeViewModel by activityViewModels { viewModelFactory }
    /**
     * Holds the navigation arguments, read on each access.
     */
    private val errorViewModel: McoPapErrorFragmentArgs by navArgs()

    override val scanViewModel: BaseViewModel get() = optionsViewModel

    override fun onResume() {
        super.onResume()
        optionsViewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewBinding as FragmentMcoPapErrorBinding).apply {
            viewModel = optionsViewModel
            // A null title or description falls back to the generic order error strings; store and
            // flags are passed through unchanged.
            title = errorViewModel.mcoPapError.title ?: getString(R.string.order_error_title)
            description = errorViewModel.mcoPapError.description ?: getString(R.string.order_error_message)
            store = errorViewModel.mcoPapError.store
            shouldShowParticipatingStores = errorViewModel.mcoPapError.shouldShowParticipatingStores
            isFromPap = errorViewModel.mcoPapError.isFromPap

            // Binding error image
            errorDrawable = ContextCompat.getDrawable(
                requireContext(),
                if (errorViewModel.mcoPapError.code == "PapKillSwitch")
                    R.drawable.image_maintenance else R.drawable.image_error_pap
            )

            // Posts to the activity-scoped HomeViewModel, so the change is delivered
            // asynchronously to that model's observers.
            mcoNoStoresButton.setOnSingleClickListener {
                // Go back to home screen and show nearby stores
                homeViewModel.selectedOrderType.postValue(OrderType.OrderToPay)
            }
        }

        // Fuel&Go Analytics
        analytics.track(EventFuelAndGoService(errorViewModel.errorStatus, errorViewModel.storeId, errorViewModel.storeName))

        // A new error opens another instance of this screen over the current one.
        optionsViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Show error message leading to error fragment
            navigateToStep(McoPapErrorFragmentDirections.mcoPapErrorToMcoPapError(error = McoPapError(store = it as? String)))
        }

        optionsViewModel.scanStateLiveData.observe(viewLifecycleOwner) {
            DialogUtilities.showSingleOptionAlert(requireFragmentManager(), it)
        }
    }
}
