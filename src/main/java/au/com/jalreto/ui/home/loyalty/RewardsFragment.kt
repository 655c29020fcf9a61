/*
 * Runs the rewards screen: it binds the shared bonus view model to the layout, turns its events
 * into navigation, offer details, impressions and location-permission checks, and drives a Lottie
 * visit tracker and confetti animation from each AnimateBehaviour emitted by bonusViewModel.scope.
 * The flags confettiPlayed, confettiTriggered and animationReady carry animation state across the
 * lifecycle. onViewCreated clears animationReady and lets the scope observer animate first.
 * onPause cancels and rewinds both animations, drops their listeners and re-arms confetti.
 * onResume then replays the scope's current value only once animationReady has been set by a
 * pause.
 */
package au.com.jalreto.ui.home.loyalty

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentRewardsBinding
import au.com.jalreto.domain.models.loyalty.AnimateBehaviour
import au.com.jalreto.domain.models.offers.GenericOffer
import com.airbnb.lottie.LottieAnimationView
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import java.util.Objects
import kotlinx.coroutines.launch
import unnamed.AndroidInjector2
import unnamed.Analytics
import unnamed.AppFragmentFactory
import unnamed.BaseOfferFragment
import unnamed.BonusEvent
import unnamed.BonusOfferViewModel
import unnamed.DateCountdownFormatter
import unnamed.DebugLog
import unnamed.DialogFactoryProvider
import unnamed.ErrorManager
import unnamed.FunctionWrapper
import unnamed.HomeEvent
import unnamed.LoyaltyTrackerRepository
import unnamed.OnBackPressedEvent
import unnamed.RewardEvent
import unnamed.ViewModelFactory
import unnamed.EventBonusScreen
import unnamed.OfferGrid
import unnamed.setDebouncedClick
import unnamed.safeNavigate
import unnamed.loadRewards

/**
 * Collaborators arrive through the constructor, so the fragment has to be created by a fragment
 * factory rather than the default no-argument path.
 */
class RewardsFragment(
        val viewModelFactory: ViewModelFactory,
        val analytics: Analytics,
        offerDateFormatter: DateCountdownFormatter,
        dialogFactoryProvider: DialogFactoryProvider,
        errorManager: ErrorManager,
        fragmentFactory: AppFragmentFactory?,
        androidInjector: AndroidInjector2?
) : BaseOfferFragment<FragmentRewardsBinding>(dialogFactoryProvider, offerDateFormatter, errorManager, fragmentFactory, androidInjector) {
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Both view models are scoped to the activity, so this screen shares their state and events
     * with other fragments using the same factory.
     */
    val homeViewModel: HomeViewModel by activityViewModels { viewModelFactory }
    val bonusViewModel by activityViewModels<BonusOfferViewModel> { viewModelFactory }

    override val analyticScreenName: String = "Reward"

    // The screen's offers and their events come from the bonus view model.
    private val viewModel: BonusOfferViewModel
        get() = bonusViewModel

    /**
     * The offers the screen lists: its bonus offers, as the bonus view shows them.
     */
    private val offerGridAdapter: OfferGrid
        get() = OfferGrid(bonusViewModel.bonuses.orEmpty())

    override val layoutId: Int = R.layout.fragment_rewards

    /**
     * Kept in a field so onPause can remove the exact instance that onResume registers on
     * dialogText.
     */
    private val observer =
            Observer<String?> { displayErrorMessage(it) }


    /**
     * Left empty; offer details open through showOfferDetails when offerEvents emits.
     */
    override fun displayOfferDetails(offer: GenericOffer, position: Int, count: Int) {}

    /** Announces the tracker's visit count (its content description) once the tracker animation ends. */
    private fun LottieAnimationView.attachAnimatorListener() {
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The description holds the count text set in animateTracker, for example
                // "4visits" for a count of 4.
                announceForAccessibility(contentDescription)
            }
        })
    }

    /**
     * confettiPlayed records that confetti has been shown; it is read once by the check at the end
     * of onViewCreated.
     */
    var confettiPlayed = false
    /**
     * Stops the confetti branches from starting again within one resume; onPause clears it.
     */
    var confettiTriggered = false
    /**
     * False from view creation until the first pause, so onResume does not replay what the scope
     * observer already animated.
     */
    var animationReady = false
    var resumed = false

    /**
     * Configures the tracker's frame range and accessibility text for the current visit count,
     * then chooses a start frame, playback and confetti by the kind of AnimateBehaviour. Most
     * branches end by calling updateTracker(false), either at once or when the last animation
     * finishes.
     */
    fun animateTracker(animState: AnimateBehaviour) {
        val trackerView = viewBinding.rewardTrackerView
        // Clears end listeners left by an earlier call, so an old confetti chain cannot fire on
        // this animation.
        trackerView.removeAllAnimatorListeners()
        Objects.toString(animState)
        DebugLog.trace()
        // Both marker names come from string resources formatted with the same count, so playback
        // is limited to that count's segment of the tracker animation.
        val initialAnim = getString(R.string.offer_tracker_start, animState.currentCount)
        val finalAnim = getString(R.string.offer_tracker_end, animState.currentCount)
        trackerView.cancelAnimation()
        trackerView.setMinAndMaxFrame(initialAnim, finalAnim, false)
        trackerView.contentDescription = "${animState.currentCount}visits"
        trackerView.attachAnimatorListener()
        // Before the view model is initialised, the tracker jumps to the end of its segment
        // without playing and without calling updateTracker.
        if (bonusViewModel.initialized.not()) {
            trackerView.progress = 1f
            return
        }
        when (animState) {
            is AnimateBehaviour.SkipTrackerAnimation -> {
                trackerView.progress = 1f
                bonusViewModel.updateTracker(false)
            }
            is AnimateBehaviour.ResetTracker -> {
                trackerView.progress = 1f
                bonusViewModel.updateTracker(false)
            }
            is AnimateBehaviour.AnimateTrackerBelowSix -> {
                trackerView.progress = 0f
                trackerView.playAnimation()
                bonusViewModel.updateTracker(false)
            }
            is AnimateBehaviour.AnimateConfettiWithoutTracker -> {
                if (confettiTriggered.not() && bonusViewModel.trackerRepo.storage.visitCount() >= LoyaltyTrackerRepository.REWARD_COUNT.get()) {
                    val confettiView = viewBinding.rewardConfettiView
                    confettiView.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            confettiView.progress = 0f
                            bonusViewModel.updateTracker(false)
                        }
                    })
                    confettiTriggered = true
                    confettiPlayed = true
                    trackerView.progress = 1f
                    viewBinding.rewardConfettiView.playAnimation()
                }
            }
            is AnimateBehaviour.AnimateTrackerWhenSixWithoutConfetti -> {
                // Marks confetti as not played, then plays the tracker segment without it.
                confettiPlayed = false
                trackerView.progress = 0f
                trackerView.playAnimation()
                bonusViewModel.updateTracker(false)
            }
            is AnimateBehaviour.AnimateTrackerWhenSixWithConfetti -> {
                // Chains two animations: the tracker plays from frame 0; its end listener holds
                // the last frame and starts the confetti; the confetti's end listener rewinds it
                // and calls updateTracker. The announcement listener added above also fires when
                // the tracker ends.
                if (confettiTriggered.not()) {
                    val rewardTracker = viewBinding.rewardTrackerView
                    rewardTracker.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            rewardTracker.progress = 1f
                            viewBinding.rewardConfettiView.playAnimation()
                        }
                    })
                    val confettiView = viewBinding.rewardConfettiView
                    confettiView.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            confettiView.progress = 0f
                            bonusViewModel.updateTracker(false)
                        }
                    })
                    confettiTriggered = true
                    confettiPlayed = true
                    trackerView.progress = 0f
                    trackerView.playAnimation()
                }
            }

        }
    }

    /**
     * Removing both views' listeners before cancelling keeps a pending end callback from starting
     * confetti or calling updateTracker while the screen is paused. Clearing confettiTriggered
     * lets confetti play again after the next resume. Setting animationReady makes onResume replay
     * the current behaviour, because both animations are rewound to frame 0 here.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        homeViewModel.dialogText.removeObserver(observer)
        viewBinding.rewardTrackerView.removeAllAnimatorListeners()
        viewBinding.rewardConfettiView.removeAllAnimatorListeners()
        confettiTriggered = false
        animationReady = true
        viewBinding.rewardTrackerView.run {
            cancelAnimation()
            progress = 0f
            viewBinding.rewardConfettiView.run {
                cancelAnimation()
                progress = 0f
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume re-registers the dialog observer removed in onPause and sets the action bar
        // with the rewards title.
        homeViewModel.setVisitCounter(true)
        homeViewModel.run {
            setActionBarState(ActionBarState(true, false, getString(R.string.home_rewards_title)))
            dialogText.observe(viewLifecycleOwner, observer)
            dismissDialog(false)
            // Replays the latest behaviour only after a pause; on the first resume after view
            // creation, the scope observer delivers it instead.
            bonusViewModel.scope.value?.let {
                if (animationReady) {
                    animateTracker(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugLog.trace()
        // Reset on each new view, so a resume that directly follows view creation does not animate
        // a second time.
        animationReady = false
        viewBinding.bonusViewModel = bonusViewModel
        viewBinding.infoTermsAndConditions.setDebouncedClick {
            analytics.logRewardsEvent(RewardEvent.OpenLoyalty)
            findNavController().safeNavigate(RewardsFragmentDirections.actionNavigationRewardToLoyalty())
        }
        homeViewModel.events.observe(viewLifecycleOwner, FunctionWrapper { homeEvent ->
            when (homeEvent) {
                is OnBackPressedEvent -> {
                    // Back closes an open bonus and marks the event handled; with no bonus open,
                    // the event is left unhandled.
                    if (bonusViewModel.hasOpenBonus) {
                        bonusViewModel.closeBonus()
                        homeEvent.handled = true
                    }
                }
            }
        })

        viewBinding.viewBonus.setListener(viewLifecycleOwner, bonusViewModel)

        bonusViewModel.bonusEvents.observe(viewLifecycleOwner, FunctionWrapper { event ->
            when (event) {
                is BonusEvent.ShowTerms -> {
                    // A missing or blank url opens the in-app terms screen with only the title;
                    // otherwise the web terms screen loads the url.
                    if (event.url.isNullOrBlank()) {
                        navigate(
                            RewardsFragmentDirections
                                .actionNavigationRewardToTermsAndConditions(event.title)
                        )
                    } else {
                        navigate(
                            RewardsFragmentDirections
                                .actionNavigateToWebTermsAndConditions(
                                    title = event.title,
                                    url = event.url
                                )
                        )
                    }
                }
                is BonusEvent.RequestLocationToOffer -> {
                    checkPermissionsBeforeRequestingIt(NAVIGATION_TYPE_OFFER)
                }
                is BonusEvent.RequestLocationToStore -> {
                    checkPermissionsBeforeRequestingIt(NAVIGATION_TYPE_STORE)
                }
            }
        })

        bonusViewModel.clickEvents.observe(viewLifecycleOwner, FunctionWrapper {
            // The event carries an offer id, looked up in a grid freshly built from bonuses; an id
            // with no match is ignored.
            offerGridAdapter.currentList.find { offer -> offer.id == it }?.let { genericOffer ->
                viewModel.onOfferClicked(genericOffer)
            }
        })

        bonusViewModel.offerEvents.observe(viewLifecycleOwner, FunctionWrapper { tuple ->
            val offer: GenericOffer = tuple as? GenericOffer ?: return@FunctionWrapper
            showOfferDetails(offer)
        })

        bonusViewModel.bonusOfferEvents.observe(viewLifecycleOwner, FunctionWrapper { tuple ->
            tuple as EventBonusScreen
            // No impression is tracked while there is no current bonus.
            viewModel.trackBonusOfferImpression(bonusViewModel.currentBonus ?: return@FunctionWrapper,tuple.carouselIndex, tuple.rewardVisitNumber)
        })

        viewBinding.viewBonus.visibility = View.GONE
        homeViewModel.bonusBannerClickEvent.observe(viewLifecycleOwner, FunctionWrapper{
            // A banner click opens the first bonus at position 0, but only when bonuses exist and
            // none is open already.
            if(bonusViewModel.bonuses.isNullOrEmpty().not() && bonusViewModel.hasOpenBonus.not()) {
                analytics.logHomeEvent(HomeEvent.ClickBonusHomeBanner)
                bonusViewModel.bonuses?.firstOrNull()?.let { bonusViewModel.onItemClick(it, 0) }
            }
        })

        bonusViewModel.scope.observe(viewLifecycleOwner, FunctionWrapper {
            // Every behaviour emitted while the view is alive goes straight to animateTracker.
            animateTracker(it as AnimateBehaviour)
        })

        // The greeting and the tracker's texts leave their loading state, with the user's name.
        lifecycleScope.launch { loadRewards() }
        lifecycleScope.launch {
            // A one-time check at view creation: if the tracker already sits at its last frame and
            // confetti has not been shown, the confetti plays and updateTracker runs once.
            if (viewBinding.rewardTrackerView.progress >= 1.0f && confettiPlayed.not()) {
                viewBinding.rewardConfettiView.playAnimation()
                bonusViewModel.updateTracker(false)
                confettiPlayed = true
            }
        }
    }
}
