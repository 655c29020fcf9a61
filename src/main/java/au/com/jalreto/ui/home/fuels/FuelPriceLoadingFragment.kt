/*
 * Shows a map while the best fuel price near the user is searched for, and turns the search result
 * into navigation. Each location update that has an accuracy starts price monitoring in the
 * activity-scoped HomeViewModel. The fragment then observes three LiveData values: the fuel type
 * for the search message, a navigation action that opens the price screen, and a result whose
 * MockLocationException opens the mock-location screen. On destroy it clears the map, tears down
 * the lifecycle scope and clears the search before calling super.
 */
package au.com.jalreto.ui.home.fuels

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentFuelPriceLoadingBinding
import au.com.jalreto.domain.models.fuels.FuelBestPrice
import au.com.jalreto.exceptions.MockLocationException
import au.com.jalreto.ui.home.HomeViewModel
import unnamed.Analytics
import unnamed.AndroidInjector2
import unnamed.ErrorManager
import unnamed.FuelMockLocationFragmentDirections
import unnamed.FuelPriceDirections
import androidx.fragment.app.FragmentFactory
import unnamed.LocationResultCallback
import unnamed.MapController
import unnamed.MapLocationFragment
import unnamed.PulsingDrawable
import unnamed.ViewModelFactory
import unnamed.destroyLifecycleScope
import unnamed.findGoogleMap
import unnamed.getLifecycleScope
import unnamed.gone

open class FuelPriceLoadingFragment(
    val analytics: Analytics,
    mapHelper: MapController,
    locationCallback: LocationResultCallback,
    viewModelFactory: ViewModelFactory,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory?,
    androidInjector: AndroidInjector2?
) : MapLocationFragment<FragmentFuelPriceLoadingBinding>(mapHelper, locationCallback, errorManager, fragmentFactory, androidInjector) {
    override val layoutId: Int
        get() = R.layout.fragment_fuel_price_loading

    override val analyticScreenName: String
        get() = "Fuel Price Loading"

    override val viewModel: HomeViewModel by activityViewModels<HomeViewModel>() { viewModelFactory }

    override fun onResume() {
        super.onResume()
        viewModel.setCriticalError(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map is set up before the observers are added, so map and location handling are ready
        // when results arrive.
        setupMap()
        // Rewrites the search message whenever the selected fuel type changes.
        viewModel.fuelPriceLiveData.observe(viewLifecycleOwner) { fuelType ->
            viewBinding.fuelPriceSearchMsg.text = getString(R.string.looking_for_best_fuel_price, fuelType?.name)
        }
        // Only the overlay's image is hidden; the overlay itself is left as it is.
        viewBinding.loadingOverlayView.viewBinding.loadingOverlayImage.gone()

        val color = resources.getColor(R.color.red_orange, activity?.theme)
        // A pulsing drawable in the red_orange colour replaces the pump image.
        PulsingDrawable(activity, color).also {
            viewBinding.fuelPricePumpImage.setImageDrawable(it)
        }

        // Sets the message at once from the current fuel type, before any observer delivery.
        val msgString = getString(R.string.looking_for_best_fuel_price, viewModel.fuelPriceLiveData.value?.name)
        viewBinding.fuelPriceSearchMsg.text = msgString

        // The best price found opens the price screen for it.
        viewModel.navigationLiveData.observe(viewLifecycleOwner) { action ->
            if (action is HomeViewModel.NavigationAction.OpenBestPrice) {
                (action.bestPrice as? FuelBestPrice)?.let {
                    // Navigation happens only when bestPrice is a FuelBestPrice; any other type is
                    // ignored.
                    navigate(FuelPriceDirections(action.fuelType, it))
                }
            }
        }

        viewModel.fuelPriceResultLiveData.also {
            // Clears observers already bound to this view lifecycle before one is added, so there
            // is only one result handler per view.
            it.removeObservers(viewLifecycleOwner)
            it.observe(viewLifecycleOwner) { errorResult ->
                errorResult?.error?.let { throwable ->
                    if (throwable is MockLocationException) {
                        // A mock location without a location value opens no screen, but the error
                        // is still marked handled below.
                        throwable.location?.let { location ->
                            findNavController().navigate(
                                FuelMockLocationFragmentDirections.actionFuelPriceLoadingFragmentToFuelMockLocation(location))
                        }
                        viewModel.onErrorHandled()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The map is cleared and the lifecycle scope destroyed before the search is cleared, and
        // super runs last.
        findGoogleMap(this)?.clear()
        destroyLifecycleScope(getLifecycleScope(this))
        // This runs on fragment destruction rather than view destruction, so the search state
        // survives while only the view is recreated.
        viewModel.clearFuelPriceSearch()
        super.onDestroy()
    }

    override fun onLocationChanged(location: Location) {
        super.onLocationChanged(location)
        // Locations without an accuracy value are ignored, and each accurate update calls
        // startMonitoringForFuelPriceData again.
        if (location.hasAccuracy()) viewModel.startMonitoringForFuelPriceData(location)
    }

    companion object {
        const val defaultValue = 0
    }
}
