/*
 * Routes one callback argument by kind: each code casts the value to the type its observer emits,
 * then updates the fragment's views, forwards to the bonus view model or launches a coroutine.
 * Kinds 1 and 6 continue in the LoadResult overload and kinds 3 and 4 in onBonusOffer, and both of
 * those branch on kind again.
 */
package unnamed

import android.view.View

import au.com.jalreto.databinding.FragmentRewardsBinding
import au.com.jalreto.domain.models.loyalty.AnimateBehaviour
import au.com.jalreto.domain.models.offers.BonusOffer
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.ui.home.loyalty.RewardsFragment

import java.util.Objects

import kotlin.jvm.internal.Lambda

/**
 *  The listeners and observers registered by [RewardsFragment], held in one class; [kind] selects
 *  which one an instance is.
 */
class RewardsFragmentCallback(
    fragment: RewardsFragment,
    kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    @JvmField
    val kind: Int = kind

    @JvmField
    val fragment: RewardsFragment = fragment

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 0 ignores its argument and starts RewardsClickJob in the fragment's lifecycle
            // scope.
            0 -> CoroutineLauncher.launch(
                LifecycleScopes.lifecycleScope(fragment),
                null,
                RewardsClickJob(fragment, null),
                3
            )
            1 -> invoke(p1 as LoadResult)
            2 -> {
                // A null value is skipped; only a non-null exception reaches displayError.
                val error = p1 as Exception?
                if (error != null) {
                    fragment.displayError(error)
                }
            }
            3 -> onBonusOffer(p1 as BonusOffer?)
            4 -> onBonusOffer(p1 as BonusOffer?)
            5 -> {
                val state = p1 as RewardsUiState?
                val renderer = fragment.uiRenderer
                // A null state throws NullPointerException here despite the nullable cast.
                renderer.render(state!!)
            }
            6 -> invoke(p1 as LoadResult)
            else -> {
                // Every remaining kind handles an animation behaviour: it stops the Rive tracker
                // animation, records a crash-log entry and starts RewardsAnimationJob before
                // deciding whether to animate, so a null behaviour throws only after these steps.
                val behaviour = p1 as AnimateBehaviour?
                fragment.animationReady
                (fragment.viewBinding as FragmentRewardsBinding).rewardTrackerView.riveHelper.stopAnimation()
                Objects.toString(behaviour)
                CrashLog.record()
                CoroutineLauncher.launch(
                    LifecycleScopes.lifecycleScope(fragment),
                    null,
                    RewardsAnimationJob(fragment, null),
                    3
                )
                behaviour!!
                // Skipped animations and confetti below the maximum frame only run when the
                // fragment is ready for them.
                if (behaviour !is AnimateBehaviour.SkipTrackerAnimation
                    && (behaviour !is AnimateBehaviour.AnimateConfettiWithoutTracker
                            || fragment.bonusViewModel.trackerRepo.tracker.currentFrame() >= TrackerFrames.maxFrame.get())
                ) {
                    // Ordinary behaviours, and confetti once the tracker's current frame reaches
                    // TrackerFrames.maxFrame, animate unconditionally; each except ResetTracker
                    // then clears animationReady, so a reset does not consume it.
                    fragment.animateTracker(behaviour)
                    if (behaviour !is AnimateBehaviour.ResetTracker) {
                        fragment.animationReady = false
                    }
                } else if (fragment.animationReady) {
                    // Clearing the flag first means one true value of animationReady lets through
                    // at most one gated behaviour.
                    fragment.animationReady = false
                    fragment.animateTracker(behaviour)
                }
            }
        }
        return Unit
    }

    /**
     * Kind 1 mirrors the result into the bonus view model's carousel state; any other kind only
     * toggles the activated reward view.
     */
    fun invoke(result: LoadResult) {
        val gone = 8
        when (kind) {
            1 -> {
                val viewModel = fragment.bonusViewModel
                val isError = result is ErrorResult
                val visibility = viewModel.carouselVisibility
                // Error hides the carousel (8 is View.GONE, 0 is View.VISIBLE); loading and idle
                // leave offers and visibility untouched.
                if (isError) {
                    visibility.update(gone)
                } else if (result is SuccessResult) {
                    // Each Offer is cast to BonusOffer, so any other subtype throws; null data
                    // yields null offers, which are handled like an empty list.
                    @Suppress("UNCHECKED_CAST")
                    val offers = (result.data as List<Offer>?)
                        ?.map { it as BonusOffer }
                        ?.toList()
                    val bonusOffers = viewModel.bonusOffers
                    if (!offers.isNullOrEmpty()) {
                        bonusOffers.update(offers)
                        // BonusOffersLoadJob starts only on the change to visible: a visibility of
                        // 8 or null becomes 0 and launches it, while a value already at 0 does
                        // nothing.
                        val current = visibility.value as Int?
                        if (current == null || current != 0) {
                            visibility.update(0)
                            CoroutineLauncher.launch(
                                ViewModelScopes.viewModelScope(viewModel),
                                null,
                                BonusOffersLoadJob(viewModel, offers, null),
                                3
                            )
                        }
                    } else {
                        viewModel.currentOffer = null
                        bonusOffers.update(emptyList<BonusOffer>())
                        visibility.update(gone)
                    }
                }
                val model = fragment.bonusViewModel
                // Independently of the carousel handling, each result type starts its own
                // background job; idle starts none.
                when (result) {
                    is SuccessResult -> CoroutineLauncher.launch(
                        ViewModelScopes.viewModelScope(model),
                        CoroutineDispatchers.background,
                        BonusSuccessJob(model, null),
                        2
                    )
                    is LoadingResult -> CoroutineLauncher.launch(
                        ViewModelScopes.viewModelScope(model),
                        CoroutineDispatchers.background,
                        BonusLoadingJob(model, null),
                        2
                    )
                    is ErrorResult -> CoroutineLauncher.launch(
                        ViewModelScopes.viewModelScope(model),
                        CoroutineDispatchers.background,
                        SuspendCheckJob(model),
                        2
                    )
                    is IdleResult -> { }
                }
            }
            else -> {
                // Success and loading show the view, error hides it, and idle leaves it unchanged.
                if (result !is SuccessResult && result !is LoadingResult) {
                    if (result is ErrorResult) {
                        (fragment.viewBinding as FragmentRewardsBinding).activatedRewardFragment.visibility = View.GONE
                    }
                } else {
                    (fragment.viewBinding as FragmentRewardsBinding).activatedRewardFragment.visibility = View.VISIBLE
                }
            }
        }
    }

    fun onBonusOffer(offer: BonusOffer?) {
        when (kind) {
            // Kind 3 ignores the offer, ends home loading and posts FragmentRunnable kind 28 to
            // run later on the scroll view's queue; other kinds open the terms for the offer,
            // which must be non-null.
            3 -> {
                val homeViewModel = fragment.homeViewModel
                homeViewModel.setLoading(false)
                (fragment.viewBinding as FragmentRewardsBinding).rewardNestedScrollView.post(FragmentRunnable(fragment, 28))
            }
            else -> fragment.onTermsCondClicked(offer!!)
        }
    }
}
