/*
 * Shows the best fuel price found for one fuel grade, read entirely from the navigation arguments.
 * On view creation it fills the data-binding variables, hides the loading overlay and wires the
 * button to the map. It also shows a dialog for FindBestFuelPriceException errors and the redeem
 * texts chosen by the activity-scoped HomeViewModel. Every resume clears the view model's critical
 * error flag and logs a search-result event with the grade and store name.
 */
package au.com.jalreto.ui.home.fuels

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentFuelPriceBinding
import au.com.jalreto.exceptions.FindBestFuelPriceException
import au.com.jalreto.ui.home.HomeViewModel
import unnamed.Analytics
import unnamed.BaseInjectedFragment
import unnamed.DialogFragmentResult
import unnamed.AndroidInjector2
import unnamed.ErrorManager
import unnamed.EventFuelLockSearchResult
import androidx.fragment.app.FragmentFactory
import unnamed.FuelPriceArgs
import unnamed.SharedPreferencesStore
import unnamed.ViewModelFactory
import unnamed.gone
import unnamed.onClick
import unnamed.setAnnotatedString
import unnamed.visible

open class FuelPriceFragment(
    val viewModelFactory: ViewModelFactory,
    val sharedPrefs: SharedPreferencesStore,
    val analytics: Analytics,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory?,
    androidInjector: AndroidInjector2?
) : BaseInjectedFragment<FragmentFuelPriceBinding>(errorManager, fragmentFactory, androidInjector) {

    override val layoutId: Int
        get() = R.layout.fragment_fuel_price

    override val analyticScreenName: String
        get() = "Fuel Price"

    val fuelPriceArgs by navArgs<FuelPriceArgs>()
    val viewModel by activityViewModels<HomeViewModel>() { viewModelFactory }

    /**
     * Requires fuelPriceOffer to be non-null, because the first access throws otherwise; the name
     * is computed once and reused for both the binding and the analytics event.
     */
    private val storeName by lazy { fuelPriceArgs.priceData.fuelPriceOffer!!.storeName }

    override fun onResume() {
        super.onResume()
        viewModel.setCriticalError(false)
        // Runs on every resume, so coming back to this screen logs the search result again.
        analytics.logEvent(EventFuelLockSearchResult(fuelPriceArgs.fuelGrade.name, storeName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            fuelGrade = fuelPriceArgs.fuelGrade
            // The qualifier is needed because inside apply the bare name storeName refers to the
            // binding's variable.
            storeName = this@FuelPriceFragment.storeName
            // The price is passed to the layout as its string form, while lastUpdate is passed
            // unchanged.
            fuelPrice = fuelPriceArgs.priceData.fuelPriceOffer!!.price.toString()
            lastUpdate = fuelPriceArgs.priceData.fuelPriceOffer!!.updated

            // The price is already known when this screen opens, so the loading overlay is hidden
            // straight away.
            loadingOverlayView.gone()

            fuelPriceButton.onClick {
                findNavController().navigate(FuelPriceFragmentDirections.actionFuelPriceToMap())
            }

            // Applies the variables set above now rather than on the next frame.
            executePendingBindings()
        }

        // Only FindBestFuelPriceException is handled here; any other throwable is ignored and not
        // marked handled.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { throwable ->
            if (throwable is FindBestFuelPriceException) {
                showDialogFragmentResult(
                    DialogFragmentResult(
                        titleRes = R.string.error_title,
                        bodyText = throwable.messageString
                    )
                )
                // Called after the dialog is requested so the view model can record that this
                // error has been dealt with.
                viewModel.onErrorHandled()
            }
        }

        // With redemption, the capped-price line is shown and the info text receives
        // redeemableCent; without it, the line is hidden and the info text gets no arguments.
        if (viewModel.canRedeem) {
            viewBinding.fuelPricePriceCappedText.apply {
                // The cent value is formatted into the string, e.g. redeemableCent 4 is passed as
                // "4".
                text = getString(R.string.fuel_price_price_capped_text, viewModel.redeemableCent.toString())
                visible()
            }
            val text = getText(R.string.fuel_price_info_text_text_with_discount)
            requireContext().setAnnotatedString(
                viewBinding.fuelPriceRedeemInfoText,
                text,
                arrayListOf(viewModel.redeemableCent.toString())
            )
        } else {
            viewBinding.fuelPricePriceCappedText.gone()
            val text = getText(R.string.fuel_price_info_text_text)
            requireContext().setAnnotatedString(viewBinding.fuelPriceRedeemInfoText, text)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
