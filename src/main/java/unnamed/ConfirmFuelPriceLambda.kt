/*
 * Suspending callback that confirms a fuel price offer. It stores a first-time flag, shows the
 * loading overlay and dismisses the dialog, then starts the offer request on the view model's
 * scope.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.fuels.FuelPriceOffer
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.fuels.FuelPriceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConfirmFuelPriceLambda(
    val fragment: FuelPriceFragment,
    val dialog: CustomDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            sharedPrefs.putValue(true, "FIRST_TIME_FPL")
            viewBinding.loadingOverlayView.visibility = View.VISIBLE
            dialog.dismiss()

            // The !! throws if the screen's arguments carry no offer.
            viewModel.setFuelPriceOffer(fuelPriceArgs.priceData.fuelPriceOffer!!)
        }
    }

    private fun HomeViewModel.setFuelPriceOffer(fuelPriceOffer: FuelPriceOffer) {
        viewModelScope.launch { fuelOffer(offer = fuelPriceOffer) }
    }
}
