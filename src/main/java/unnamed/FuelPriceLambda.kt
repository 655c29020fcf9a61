/*
 * Function0 that runs one of three actions for a FuelPriceFragment, chosen by index: build the
 * store-location alert dialog, return the offer's store name, or return the fragment's view-model
 * factory.
 */
package unnamed

import au.com.jalreto.ui.home.fuels.FuelPriceFragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FuelPriceLambda(
    val fragment: FuelPriceFragment,
    val index: Int
): Lambda<Any>(0), Function0<Any> {



    override fun invoke(): Any {
        return when(index) {
            0 -> {
                CustomDialogFragment().apply {
                    val context = fragment.requireActivity()

                    // With the seven-visit reward, the visit count is passed as the variables list
                    // so AnnotatedTextFormatter replaces the string's param annotation text;
                    // neither branch passes link arguments.
                    val content = if (fragment.viewModel.hasSevenVisitReward) {
                        AnnotatedTextFormatter.formatAnnotatedText(
                            fragment.requireContext(),
                            null,
                            fragment.getText(R.string.fuel_price_store_location_alert_message_with_visits),
                            arrayListOf(fragment.viewModel.numberOfStoreVisits.toString())
                        )
                    } else {
                        AnnotatedTextFormatter.formatAnnotatedText(
                            context,
                            null,
                            fragment.getText(R.string.fuel_price_store_location_alert_message)
                        )
                    }

                    setTitle(context.getString(R.string.fuel_price_store_location_alert_title))
                    spannableMessage = content
                    // The primary button gets a listener holding both the fragment and this
                    // dialog, while the secondary one only dismisses.
                    setPrimaryButton(
                        context.getString(R.string.fuel_price_store_location_alert_yes_button),
                        FuelPriceAlertClickListener(0, fragment, this)
                    )
                    val dismissClickListener =
                        FragmentDismissClickListener(
                            this,
                            0
                        )
                    setSecondaryButton(
                        context.getString(R.string.fuel_price_store_location_alert_no_button),
                        dismissClickListener
                    )
                    // Called after title, message and both buttons are set; the built dialog is
                    // returned from invoke, not shown here.
                    updateViews()
                }
            }
            1 -> {
                // The !! throws NullPointerException when the price data has no fuel offer.
                fragment.fuelPriceArgs.priceData.fuelPriceOffer!!.storeName
            }
            else -> {
                // Any index other than 0 or 1 lands here.
                fragment.viewModelFactory
            }
        }
    }
}
