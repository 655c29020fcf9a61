/*
 * Base for offer screens that handles offer clicks by showing a terms dialog or opening the offer
 * details, shows error dialogs, and asks for the fine location permission. Dialogs come from the
 * injected dialog factory provider and are shown on the child fragment manager. Because they call
 * requireActivity, these methods need the fragment attached to an activity.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import au.com.jalreto.R
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.offers.ReadyOffer
import au.com.jalreto.ui.home.offers.OnOfferClickListener

abstract class BaseOfferFragment<VIEW : ViewDataBinding>(
    private val dialogFactoryProvider: DialogFactoryProvider,
    private val offerDateFormatter: DateCountdownFormatter,
    errorManager: ErrorManager,
    fragmentFactory: InjectingFragmentFactory?,
    androidInjector: AndroidInjector2?
) : BaseInjectedFragment<VIEW>(errorManager, fragmentFactory, androidInjector),
    OnOfferClickListener {
    override fun onTermsCondClicked(offer: GenericOffer) {
        // For a ready offer, the description puts its formatted end date and its terms into one
        // string resource. Any other offer uses its terms alone, and those terms must not be null
        // because the !! operator throws.
        val termsAndConditionsDescription = if (offer is ReadyOffer) {
            val termsAndConditionsUnformatted = offer.endDate
            val formattedString = DateCountdownFormatter.formatEndDate(termsAndConditionsUnformatted)
            getString(
                R.string.offers_terms_and_conditions_description,
                formattedString,
                offer.termsConditions
            )
        } else {
            offer.termsConditions!!
        }

        dialogFactoryProvider.provide(DialogViewModel::class).createDialogFragment(
            requireActivity()
        ) {
            setDescription(termsAndConditionsDescription)
        }.show(childFragmentManager, null)
    }

    /** Shows [message] in an error dialog; a null message shows nothing. */
    fun displayErrorMessage(message: String?) {
        message ?: return
        dialogFactoryProvider.provide(DialogViewModel::class).createDialogFragment(
            requireActivity()
        ) {
            setDescription(message)
            setFailure(true)
        }.show(childFragmentManager, null)
    }

    /** Opens the details screen of [offer]. */
    fun showOfferDetails(offer: GenericOffer) {
        // The flags mark the bundle as an offer that is not a claimed reward, and the offer itself
        // goes under offer_data.
        AnalyticsTracker3.showFragment(
            this, "OfferRewardDetailsFragment", R.navigation.navigation_rewards_offer_details,
            BundleFactory.create(
                "offer_data" to offer,
                "is_an_offer" to true,
                "is_reward_claimed" to false
            )
        )
    }

    /**
     * Asks for the location permission when it is not granted yet, before the offer or the store
     * ([navigationType]: NAVIGATION_TYPE_OFFER / NAVIGATION_TYPE_STORE) is looked up near the user.
     */
    fun checkPermissionsBeforeRequestingIt(navigationType: Int) {
        // The navigation type doubles as the permission request code, so the result callback gets
        // 1001 or 1002 and can tell an offer lookup from a store lookup. Nothing is requested when
        // the permission is already granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), navigationType)
        }
    }

    /**
     * Request codes passed to checkPermissionsBeforeRequestingIt.
     */
    companion object {
        const val NAVIGATION_TYPE_OFFER = 1001
        const val NAVIGATION_TYPE_STORE = 1002
    }

    override fun displayRewardDetails(offer: ReadyOffer, position: Int, size: Int) {
        TODO("Not yet implemented")
    }

}
