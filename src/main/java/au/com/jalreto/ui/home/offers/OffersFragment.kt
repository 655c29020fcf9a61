/*
 * Runs the offers tab of the home screen from the activity-scoped HomeViewModel. On view creation
 * it starts an offer load, then observes offersState, promoOffersState and systemAlertState to set
 * the empty-state bindings, the dismissible alert banner and the reward counter. The first offers
 * result of a visit that holds basic offers sends one analytics event. onPause resets that guard,
 * and onResume tells the view model that the offers tab is showing.
 */
package au.com.jalreto.ui.home.offers

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentOffersBinding
import au.com.jalreto.domain.models.offers.BasicOffer
import au.com.jalreto.domain.models.systemalert.SystemAlert
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import kotlinx.coroutines.launch
import unnamed.AndroidInjector
import unnamed.Analytics
import unnamed.AppConfigHolder
import unnamed.BaseInjectedFragment
import unnamed.ConstantsHolder
import unnamed.DeviceInfoProvider
import unnamed.ErrorManager
import unnamed.ErrorResult
import unnamed.EventOffersScreen
import androidx.fragment.app.FragmentFactory
import unnamed.LoadingResult
import unnamed.PreferenceKey
import unnamed.SuccessResult
import unnamed.setDebouncedClick

class OffersFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val userDeviceInfoUseCase: DeviceInfoProvider,
    private val analytics: Analytics,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory?,
    androidInjector: AndroidInjector?
) : BaseInjectedFragment<FragmentOffersBinding>(errorManager, fragmentFactory, androidInjector) {


    /**
     * Guards against sending the offers screen event more than once per visit; onPause clears it
     * so each return to the screen reports again.
     */
    private var isOffersAnalyticsSent = false
    /**
     * Taken from the host activity's store, so the offers, reward counter and alert state outlive
     * this fragment's view and are shared with other fragments that ask for HomeViewModel from the
     * same activity.
     */
    private val viewModel: HomeViewModel by activityViewModels { viewModelFactory }
    override val analyticScreenName = "Offer"
    override val layoutId = R.layout.fragment_offers

    private fun sendOffersAnalytics(offers: List<BasicOffer>) {


        // The flag is set before the launch, so further offersState emissions cannot start a
        // second event while this one is pending.
        isOffersAnalyticsSent = true
        // The three lists are built from the same offers in the same order, so index i in each
        // array describes the same offer.
        val offerNamesList: List<String> =
            ArrayList(offers.map { it.title })
        val offerIdsList: List<String> =
            ArrayList(offers.map { it.id.toString() })
        val offerExpiryDates: List<String> =
            ArrayList(offers.map { (it.endDate.toInstant().toString()) })
        viewLifecycleOwner.lifecycleScope.launch {
            // The provider is called once for the contact id and again for the loyalty id, and a
            // null result becomes an empty string. The offer count is read from
            // viewModel.basicOffers rather than from the list passed in.
            analytics.track(
                EventOffersScreen(
                    userDeviceInfoUseCase()?.contactId.orEmpty(),
                    userDeviceInfoUseCase()?.loyaltyId.orEmpty(),
                    offerExpiryDates.toTypedArray(),
                    offerIdsList.toTypedArray(),
                    offerNamesList.toTypedArray(),
                    viewModel.rewardCounter.count().toString(),
                    viewModel.basicOffers.value?.data.orEmpty().size.toString(),
                    if (viewModel.rewardOffers.isNotEmpty()) "yes" else "no"
                )
            )

        }

    }


    /**
     * A null alert hides the banner. Otherwise visibility follows enabled, and closing the banner
     * hides it and stores false under system_alert_enabled.
     */
    private fun setUpSystemAlertUI(systemAlert: SystemAlert?) {
        systemAlert?.let {
            val systemAlertView = viewBinding.offersSystemAlertView
            if (systemAlert.enabled) {
                systemAlertView.visibility = View.VISIBLE
            } else {
                systemAlertView.visibility = View.GONE
            }
            systemAlertView.setCloseBtnListener{
                systemAlertView.visibility = View.GONE
                viewModel.sharedPrefs.putValue(false, "system_alert_enabled")
            }
            systemAlertView.setSystemAlertTitle(systemAlert.title.toString())
            systemAlertView.setSystemAlertMessage(systemAlert.message.toString())
        } ?: viewBinding.offersSystemAlertView.setVisibility(View.GONE)
    }

    private fun setupRewardCounter() {
        // Visibility comes from the app-wide rewardCounterEnabled flag, independently of the
        // offers result below.
        AppConfigHolder.rewardCounterEnabled.observe(
            viewLifecycleOwner
        ) {
            if (it)
                viewBinding.offerRewardCounter.visibility = View.VISIBLE
            else
                viewBinding.offerRewardCounter.visibility = View.GONE
        }

        viewModel.offersState.observe(viewLifecycleOwner) { result ->

            val rewardCounter =
                viewBinding.offerRewardCounter

            // Success and error are handled alike: the counter is rebuilt from whatever
            // rewardOffers currently holds, so a failed load still shows the last known reward
            // offers.
            when (result) {
                is LoadingResult<*> -> rewardCounter.setLoadingState(true)
                is SuccessResult<*>, is ErrorResult<*> -> {
                    val rewardOffers = viewModel.rewardOffers
                    // With no reward offers the value is 0 and ConstantsHolder is not called.
                    // Otherwise a rate is derived from the offers and passed back with them to
                    // rewardValue.
                    val rewardValueFromCounter =
                        if (rewardOffers.isNotEmpty()) ConstantsHolder.rewardValue(
                            ConstantsHolder.rewardRate(rewardOffers), rewardOffers
                        ) else 0L


                    // Reattached on every success or error emission. A click posts Unit to
                    // rewardCounterClicked for observers of the view model.
                    rewardCounter.setDebouncedClick {
                        viewModel.rewardCounterClicked.setValue(Unit)
                    }
                    rewardCounter.setRewardCounter(
                        viewModel.rewardCounter.count(),
                        viewModel.rewardOffers.isNotEmpty(),
                        rewardValueFromCounter
                    )
                }
                is PreferenceKey -> null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both empty flags start false, so the empty placeholders stay hidden until a result
        // arrives.
        viewBinding.setIsBasicOfferListEmpty(false)
        viewBinding.setIsPromoOfferListEmpty(false)
        // Launched in viewModelScope rather than the view's scope, so the load continues if this
        // view is destroyed mid-load.
        viewModel.viewModelScope.launch {
            viewModel.loadOffers()
        }
        // Registers its own offersState observer, separate from the one below, so each emission
        // reaches both.
        setupRewardCounter()

        viewModel.systemAlertState.observe(viewLifecycleOwner) { state ->
            setUpSystemAlertUI(state)
        }


        viewModel.offersState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PreferenceKey -> {
                    // do nothing
                }
                else -> {
                    // Empty shows only for a finished result without data. A success with an empty
                    // list gives true, while a loading result with no data gives false.
                    viewBinding.setIsBasicOfferListEmpty(state.data.isNullOrEmpty() && state !is LoadingResult<*>)
                    val offersList =
                        state.data?.filterIsInstance<BasicOffer>()
                    // Items that are not BasicOffer are dropped before the check. A result
                    // containing only other offer types sends nothing.
                    if (!offersList.isNullOrEmpty() && !isOffersAnalyticsSent
                    ) {
                        sendOffersAnalytics(offersList)
                    }

                }
            }
        }
        viewModel.promoOffersState.observe(viewLifecycleOwner) { state ->

            when (state) {
                is PreferenceKey -> {
                    // do nothing
                }
                else -> {
                    // Same rule as the basic list, but promo results never trigger analytics.
                    viewBinding.setIsPromoOfferListEmpty(state.data.isNullOrEmpty() && state !is LoadingResult<*>)
                }
            }


        }


    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the tab, marking the offers tab visible, setting the action bar
        // title to the offers label and clearing the loading overlay.
        viewModel.apply {
            setOffersVisible(true)
            setActionBarState((ActionBarState(true, false, getString(R.string.bottom_offers))))
            setLoadingOverlay(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // LiveData only redelivers a changed value, so after this reset the event is sent on the
        // next offers emission that holds basic offers.
        isOffersAnalyticsSent = false
    }
}
