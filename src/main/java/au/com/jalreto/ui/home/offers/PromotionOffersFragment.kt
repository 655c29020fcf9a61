/*
 * Shows promotion offers from the activity-shared HomeViewModel as a looping ViewPager2 carousel
 * with a page indicator, auto-scroll and analytics. Each non-loading offers state cancels any
 * pending submit, is stored in offers, and is submitted to OffersAdapter; once the adapter applies
 * it, the timer is reset and the indicator and pager are moved to middlePosition plus
 * selectedIndex. The page callback keeps selectedIndex as an index into the real offers and
 * restarts the timer on every page change. onDestroyView cancels both jobs and detaches the
 * callback and adapter before the view goes.
 */
package au.com.jalreto.ui.home.offers

import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentPromotionOffersBinding
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.domain.models.offers.PromotionOffer
import au.com.jalreto.ui.home.HomeViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AnalyticsAction
import unnamed.AndroidInjector
import unnamed.AppConfigHolder
import unnamed.BaseInjectedFragment
import unnamed.DeviceInfoProvider
import unnamed.ErrorManager
import unnamed.EventCarouselInformationPopover
import unnamed.EventCarouselManualSwipe
import androidx.fragment.app.FragmentFactory
import unnamed.LoadingResource
import unnamed.ViewModelFactory
import unnamed.setClickAction
import unnamed.showFragment

class PromotionOffersFragment(
    private val viewModelFactory: ViewModelFactory,
    private val analytics: Analytics,
    private val userDeviceInfoUseCase: DeviceInfoProvider,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory?,
    androidInjector: AndroidInjector?

) : BaseInjectedFragment<FragmentPromotionOffersBinding>(errorManager, fragmentFactory, androidInjector) {
    private val viewModel by activityViewModels<HomeViewModel> { viewModelFactory }

    override val analyticScreenName: String = "NotAScreen"

    override val layoutId: Int = R.layout.fragment_promotion_offers

    /**
     * Declared before offersAdapter because property initialisers run in order, so the adapter
     * receives an initialised lambda that routes item taps to onCarouselItemTap.
     */
    internal val captureCarouselTap: (Offer) -> Unit = { offer: Offer ->
        onCarouselItemTap(offer)
    }

    var offersAdapter = OffersAdapter(true, captureCarouselTap)

    var submitOfferJob: Job? = null

    var autoScrollJob: Job? = null

    /**
     * Set while the user drags and read by onPageSelected, so only swipes by the user are logged
     * as manual swipes.
     */
    private var isManualSwipe = false

    private var offers: List<Offer>? = null

    /**
     * An index into the real offers (0 until actualSize), not a pager position; it is kept across
     * list updates and reapplied to the indicator and pager.
     */
    var selectedIndex = 0

    private val onPageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                isManualSwipe = true
            } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                // Cleared on idle so that a drag which settles back on the same page does not mark
                // the next auto-scroll as a manual swipe.
                isManualSwipe = false
            }
        }

        override fun onPageSelected(position: Int) {
            if (isManualSwipe) {
                isManualSwipe = false
                setSelectedIndicator(position, offersAdapter.actualSize, sendSwipeAnalytics = true)
            } else {
                setSelectedIndicator(position, offersAdapter.actualSize, sendSwipeAnalytics = false)
            }

            // Reset auto-scroll timer on any page change
            startAutoScroll()
        }
    }

    private fun applyCardUI() {

        val cornerRadius = resources.getDimension(R.dimen.corner_radius)
        val margin = resources.getDimension(R.dimen.margin_padding_size_medium).toInt()

        with(viewBinding.promotionOfferSubContainer) {

            // Clips the container to a rounded rectangle that follows its current width and
            // height.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
                }
            }

            clipToOutline = true

            // The params are assigned back so the new margins (sides and top, none at the bottom)
            // take effect; this needs a parent whose params are MarginLayoutParams.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {

                setMargins(margin, margin, margin, 0)
            }
        }

        viewBinding.promotionLearnMoreBtn.visibility = View.VISIBLE

        viewBinding.promotionDivider.visibility = View.GONE

        val elevation = resources.getDimension(R.dimen.card_elevation)

        ViewCompat.setElevation(viewBinding.promotionOfferSubContainer, elevation)
    }

    private fun applyFullBleedUI() {
        viewBinding.promotionLearnMoreBtn.visibility = View.VISIBLE
        viewBinding.promotionDivider.visibility = View.VISIBLE
    }

    /**
     * launchWhenStarted holds the submit until the view is started; the returned Job lets a newer
     * list cancel one still waiting.
     */
    private fun notifyOffersUpdated(offerList: List<Offer>) =
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The indicator is set up once the adapter has applied the new list
            offersAdapter.submitList(offerList) {
                // For an empty list, the indicator is hidden and the timer is stopped.
                if (offerList.isNotEmpty()) {
                    // Setup runs in the submitList callback, after the adapter has applied the
                    // list, so actualSize and middlePosition describe the new offers.
                    onOffersSubmitted()
                } else {
                    autoScrollJob?.cancel()
                    autoScrollJob = null
                    viewBinding.promotionPagerIndicator.setIndicatorCount(0)
                    viewBinding.promotionPagerIndicator.visibility = View.GONE
                }
            }
        }

    internal fun onOffersSubmitted() {
        autoScrollJob?.cancel()
        autoScrollJob = null
        // The timer is cancelled first; setupPageIndicator restarts it only when the adapter has
        // items.
        setupPageIndicator()
    }

    private fun setupPageIndicator() = with(viewBinding) {
        val indicator = promotionPagerIndicator

        // Get the number of original offer items
        val currentOfferCount = offersAdapter.actualSize

        // Set indicator count dynamically
        indicator.setIndicatorCount(currentOfferCount)
        indicator.setSelectedIndicator(selectedIndex)

        // Update visibility
        indicator.visibility =
            if (currentOfferCount > 1) View.VISIBLE else View.GONE

        // Start from the middle of the looping list, offset by the current selection
        val middlePosition = offersAdapter.middlePosition
        val itemCount = offersAdapter.itemCount
        // With three offers and selectedIndex 1, the pager jumps without animation to
        // middlePosition + 1, showing the second offer; the page callback this may fire does not
        // log a swipe because isManualSwipe is false.
        if (itemCount > 0 && middlePosition > 0) {
            startAutoScroll()
            promotionOfferPager.setCurrentItem(middlePosition + selectedIndex, false)
        }
    }

    fun setSelectedIndicator(
        currentPosition: Int,
        actualSize: Int,
        sendSwipeAnalytics: Boolean
    ) {
        if (actualSize > 0) {
            // Maps the looping pager position back to an offer, e.g. position 1001 with 3 offers
            // gives 1001 % 3 = 2; an actualSize of 0 skips everything.
            selectedIndex = currentPosition % actualSize

            viewBinding.promotionPagerIndicator.setSelectedIndicator(selectedIndex)

            if (sendSwipeAnalytics) {
                lifecycleScope.launch {
                    offers?.let {
                        // The index is sent 1-based, and missing device info is sent as empty
                        // strings.
                        analytics.logEvent(
                            EventCarouselManualSwipe(
                                carouselIndex = selectedIndex + 1,
                                totalCarouselPages = offersAdapter.actualSize,
                                carouselTitle = (it[selectedIndex] as PromotionOffer).title,
                                customerId = userDeviceInfoUseCase()?.contactId ?: "",
                                loyaltyId = userDeviceInfoUseCase()?.loyaltyId ?: ""
                            )
                        )
                    }
                }
            }
        }
    }


    fun startAutoScroll() {
        autoScrollJob?.cancel()

        // With one offer or none, no timer runs and the field becomes null.
        autoScrollJob = if (offersAdapter.actualSize > 1) {

            lifecycleScope.launch {

                delay(AUTO_SCROLL_INTERVAL)
                // repeatOnLifecycle runs its block in this coroutine's context, the main thread, so
                // the pager is only touched there and only while resumed.
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    this@PromotionOffersFragment.scrollToNextOffer()
                }
            }

        } else {
            null
        }
    }

    fun scrollToNextOffer() {
        viewBinding.promotionOfferPager.apply {
            // The currentItem setter scrolls with animation, and the looping list lets the pager
            // keep moving forward.
            currentItem++
        }
    }

    fun onCarouselItemTap(offer: Offer) {

        val tappedOffer = offer as PromotionOffer

        // Analytics are logged in a coroutine while the details screen is opened straight away.
        lifecycleScope.launch {
            analytics.logEvent(
                EventCarouselInformationPopover(
                    currentPosition = selectedIndex + 1,
                    carouselSize = offersAdapter.actualSize,
                    offerTitle = tappedOffer.title,
                    contactId = userDeviceInfoUseCase()?.contactId ?: "",
                    deviceId = userDeviceInfoUseCase()?.loyaltyId ?: ""
                )
            )

            analytics.logAction(AnalyticsAction.CAROUSEL_TAP)
        }

        // The details screen is shown by the parent fragment; the index passed is the 1-based
        // selectedIndex, the same one the analytics event uses.
        parentFragment?.showFragment(
            "OfferRewardDetailsFragment",
            R.id.offer_reward_details_fragment,
            bundleOf(
                "offer_data" to tappedOffer,
                "is_an_offer" to true,
                "offer_index" to selectedIndex + 1,
                "total_offers" to offersAdapter.actualSize
            )
        )
    }

    override fun onDestroyView() {
        submitOfferJob?.run {
            if (!isCancelled) cancel()
        }

        autoScrollJob?.run {
            if (!isCancelled) cancel()
        }

        submitOfferJob = null
        autoScrollJob = null

        // The callback and adapter are detached before super so the destroyed pager holds no
        // reference to them; offersAdapter lives on and is reattached when the view is recreated.
        viewBinding.promotionOfferPager.unregisterOnPageChangeCallback(onPageChangedCallback)
        viewBinding.promotionOfferPager.adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.promotionOfferPager.adapter = offersAdapter
        // Every state except loading replaces the shown offers
        viewModel.promotionOffers.observe(viewLifecycleOwner) {
            if (it !is LoadingResource) {
                // Cancels a submit still waiting, so an older list can never be applied after a
                // newer one.
                submitOfferJob?.run {
                    if (!isCancelled) cancel()
                }
                val offerList = it.value as List<Offer>
                offers = offerList
                submitOfferJob = notifyOffersUpdated(offerList)
            }
        }

        viewBinding.promotionOfferPager.registerOnPageChangeCallback(
            onPageChangedCallback
        )

        viewBinding.promotionLearnMoreBtn.setClickAction {
            if (offers != null) {
                try {
                    // Opens the offer on the current page; any exception, such as selectedIndex
                    // past the end of a shorter list or a non-PromotionOffer item, is dropped.
                    onCarouselItemTap(offers!![selectedIndex])
                } catch (_: Exception) {
                }
            }
        }

        // Any other style value leaves the layout unchanged; a style that is emitted again is
        // simply applied again.
        AppConfigHolder.carouselStyle.observe(viewLifecycleOwner) { style ->

            when (style) {
                "full_bleed_with_button" -> applyFullBleedUI()

                "card_with_button" -> applyCardUI()
            }
        }
    }

    companion object {
        /**
         * Milliseconds, as passed to delay.
         */
        const val AUTO_SCROLL_INTERVAL = 5000L
    }

}
