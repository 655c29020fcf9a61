/*
 * Shows the user's basic offers in a list backed by the activity-wide HomeViewModel, and shows the
 * first offer separately in the basicOfferAppExclusive view. Results from basicOffers are
 * observed, and loading results are skipped. Each other result fills the adapter, and either
 * updates that view or turns on the empty-offers info. The fragment is the adapter's click
 * listener. Opening an offer logs analytics in a view-scoped coroutine and asks the parent
 * fragment to navigate to a details screen. The listener, adapter and divider decoration are
 * attached in onViewCreated and detached in onDestroyView.
 */
package au.com.jalreto.ui.home.offers

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentBasicOffersBinding
import au.com.jalreto.domain.models.offers.BasicLoadingOffer
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.offers.ReadyOffer
import au.com.jalreto.ui.home.HomeViewModel
import java.time.Instant
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AppAndroidInjector
import unnamed.AppFragmentFactory
import unnamed.BaseInjectedFragment
import unnamed.BasicOffersViewedEvent
import unnamed.ErrorManager
import unnamed.ErrorResult
import unnamed.EventOffersInformationPopover
import unnamed.LoadingResult
import unnamed.OfferDetailsViewedEvent
import unnamed.UserDeviceInfoUseCase
import unnamed.navigateToFragment

class BasicOffersFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val userDeviceInfoUseCase: UserDeviceInfoUseCase,
    private val analytics: Analytics,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory?,
    androidInjector: AppAndroidInjector?
) : BaseInjectedFragment<FragmentBasicOffersBinding>(
    errorManager,
    fragmentFactory,
    androidInjector
), OnOfferClickListener {

    /**
     * activityViewModels scopes the model to the host activity, so other fragments in that
     * activity get this same HomeViewModel instance, built by the injected factory.
     */
    private val viewModel: HomeViewModel by activityViewModels { viewModelFactory }
    /**
     * Holds the decoration added in onViewCreated so that onDestroyView can remove that same
     * instance from the list.
     */
    private var dividerItemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * The adapter is a fragment field and outlives each view, so it is created with an empty
     * callback, and its real listener is set and cleared with the view.
     */
    var offersAdapter = OffersAdapter { }

    override val analyticScreenName = "NotAScreen"

    override val layoutId = R.layout.fragment_basic_offers

    /**
     * The adapter outlives the view, so dropping its listener and its link to the RecyclerView
     * stops it holding the old view tree and this fragment.
     */
    override fun onDestroyView() {
        offersAdapter.onOfferClickListener = null
        viewBinding.basicOfferList.adapter = null
        dividerItemDecoration?.let { viewBinding.basicOfferList.removeItemDecoration(it) }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.basicOfferList.adapter = offersAdapter
        // A BasicLoadingOffer placeholder fills the view until the first non-loading result
        // replaces it.
        viewBinding.basicOfferAppExclusive.update(BasicLoadingOffer(1L))
        viewBinding.showEmptyOffersInfo = false
        viewModel.basicOffers.observe(viewLifecycleOwner, { result ->
            if (result !is LoadingResult<*>) {
                // Error results lie flat with zero elevation, and every other result uses the
                // home_card_elevation dimension.
                viewBinding.basicOfferContainerLayout.elevation = if (result is ErrorResult<*>) 0f else resources.getDimension(R.dimen.home_card_elevation)
                // launchWhenStarted holds the list update until the view lifecycle is at least
                // STARTED.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    val offers = result.value
                    offersAdapter.submitList(offers)
                    // Both a null value, such as an error with no offers, and an empty list give
                    // null here and show the empty-offers info.
                    val appExclusive = offers?.firstOrNull()
                    if (appExclusive != null) {
                        viewBinding.showEmptyOffersInfo = false
                        viewBinding.basicOfferAppExclusive.update(appExclusive)
                    } else {
                        viewBinding.showEmptyOffersInfo = true
                    }
                }
            }
        })

        // Tracked each time the view is created, not once per fragment instance.
        analytics.track(BasicOffersViewedEvent)

        offersAdapter.onOfferClickListener = this
        val dividerDrawable: Drawable? =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.divider_gray,
                    viewBinding.basicOfferList.context.theme
                )
        val dividerItemDecoration = DividerItemDecoration(viewBinding.basicOfferList.context, DividerItemDecoration.VERTICAL)
        // A missing divider drawable fails fast with IllegalArgumentException instead of adding a
        // blank decoration.
        dividerItemDecoration.setDrawable(
            dividerDrawable ?: throw IllegalArgumentException("Drawable cannot be null.")
        )
        viewBinding.basicOfferList.addItemDecoration(dividerItemDecoration)
        this.dividerItemDecoration = dividerItemDecoration

    }

    override fun onTermsCondClicked(offer: GenericOffer) {
        // ignored
    }

    override fun displayRewardDetails(offer: ReadyOffer, offerIndex: Int, offerCount: Int) {
    }

    override fun displayOfferDetails(offer: GenericOffer, offerIndex: Int, offerCount: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Missing device info falls back to empty IDs, and the expiry is sent as the ISO-8601
            // text of the endDate instant.
            analytics.logEvent(EventOffersInformationPopover(
                offerIndex = offerIndex,
                totalOffers = offerCount,
                customerId = userDeviceInfoUseCase()?.contactId ?: "",
                loyaltyId = userDeviceInfoUseCase()?.loyaltyId ?: "",
                offerExpiryDate = arrayOf("${Instant.ofEpochMilli(offer.endDate.time)}"),
                offerId = arrayOf("${offer.id}"),
                offerName = offer.title
            ))
            analytics.track(OfferDetailsViewedEvent)
        }
        // Navigation does not wait for the logging coroutine, and it does nothing when there is no
        // parent fragment.
        parentFragment?.navigateToFragment(
            fragmentTag = "OfferRewardDetailsFragment",
            containerId = R.id.activity_main_container,
            args = bundleOf(
                "offer_data" to offer,
                "is_an_offer" to true,
                "offer_index" to offerIndex,
                "total_offers" to offerCount
            )
        )
    }
}
