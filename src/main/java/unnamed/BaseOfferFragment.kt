package unnamed

import androidx.databinding.ViewDataBinding
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.offers.ReadyOffer
import au.com.jalreto.ui.home.offers.OnOfferClickListener

abstract class BaseOfferFragment<VIEW : ViewDataBinding>(
    private val dialogFactoryProvider: DialogFactoryProvider,
    private val offerDateFormatter: DateCountdownFormatter,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactoryProvider,
    androidInjector: AndroidInjector2
) : BaseInjectedFragment<VIEW>(errorManager, fragmentFactory, androidInjector),
    OnOfferClickListener {
    /**
     * A ReadyOffer shows its formatted end date together with its terms. Other offers show only
     * their terms.
     */
    override fun onTermsCondClicked(offer: GenericOffer) {
        val termsAndConditionsDescription = if (offer is ReadyOffer) {
            val termsAndConditionsUnformatted = offer.endDate
            val formattedString = DateCountdownFormatter.formatEndDate(termsAndConditionsUnformatted)
            getString(
                R.string.offers_terms_and_conditions_description,
                formattedString,
                offer.termsConditions
            )
        } else {
            // A non-ReadyOffer with null termsConditions throws NullPointerException here.
            offer.termsConditions!!
        }

        // The dialog is shown in childFragmentManager with a null tag, so repeated clicks can
        // stack dialogs.
        SharedHelpers.createDialogFragment(
            dialogFactoryProvider.provide(DialogViewModel::class),
            requireActivity(),
            null,
            null,
            DialogTextLambda(termsAndConditionsDescription, 5),
            30
        ).show(childFragmentManager, null)
    }

    override fun displayRewardDetails(offer: ReadyOffer, position: Int, size: Int) {
        TODO("Not yet implemented")
    }

}
