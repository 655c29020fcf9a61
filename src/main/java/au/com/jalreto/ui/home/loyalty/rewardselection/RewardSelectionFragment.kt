/*
 * Shows a list of rewards taken from the activity-scoped home view model and plays a confetti
 * Lottie animation over it. Picking a reward sends its id to the home view model and clears
 * confettiPlayed, so the confetti plays again on the next onStart. The animation is started from a
 * posted block in onStart, cancelled and rewound in onStop, and released in onDestroyView. The
 * shared BonusOfferViewModel has its initialized flag cleared on create and set on destroy, and
 * its pending flag cleared when the view is torn down.
 */
package au.com.jalreto.ui.home.loyalty.rewardselection

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentRewardSelectionBinding
import au.com.jalreto.ui.home.HomeViewModel
import com.airbnb.lottie.LottieAnimationView
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AnalyticsTracker
import unnamed.BaseInjectedFragment
import unnamed.BonusOfferViewModel
import unnamed.ErrorManager
import unnamed.OffersAdapter2
import unnamed.ViewModelFactory
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.MutableLiveData
import unnamed.releaseAnimation
import unnamed.setBackPressHandler
import unnamed.AndroidInjector2

/**
 * The RewardSelectionFragment lists the rewards to choose from and plays a confetti animation.
 */
class RewardSelectionFragment(
    val viewModelFactory: ViewModelFactory,
    val analytics: AnalyticsTracker,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory,
    androidInjector: AndroidInjector2,
) :
    BaseInjectedFragment<FragmentRewardSelectionBinding>(
        errorManager,
        fragmentFactory,
        androidInjector
    ) {
    override val analyticScreenName = "Reward Selection"

    override val layoutId = R.layout.fragment_reward_selection

    /**
     * Activity-scoped, so this fragment and the other screens in the same activity share the
     * rewards list and the selected reward.
     */
    val homeViewModel: HomeViewModel by activityViewModels { viewModelFactory }

    private val animationViewModel: BonusOfferViewModel by activityViewModels { viewModelFactory }

    private var confettiPlayed = false
    /**
     * Set to true on the first emission of the rewards LiveData and left true after that.
     */
    private val isReady = AtomicBoolean(false)
    /**
     * Bound into the layout in onViewCreated and starts at DEFAULT_INDEX, which is 0.
     */
    val currentPosition = MutableLiveData(DEFAULT_INDEX)
    var isAnimating = false
    /** Set once the rewards-viewed event is sent for this screen. */
    var viewEventSent = false

    /**
     * The first callback receives the chosen reward, and the !! throws if that reward has no id.
     * The second callback clears isAnimating.
     */
    val rewardAdapter = OffersAdapter2(
        { reward ->
            confettiPlayed = false
            homeViewModel.updateSelectedReward(reward.id!!)
        },
        {
            isAnimating = false
        }
    )

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animationViewModel.initialized = false
    }

    override fun onDestroy() {
        super.onDestroy()
        animationViewModel.initialized = true
    }

    override fun onDestroyView() {
        // The view is released before super.onDestroyView, while viewBinding still refers to this
        // view.
        releaseAnimation(viewBinding.rewardSelectionConfettiView)
        animationViewModel.pending = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        setBackPressHandler(null, this)
    }

    override fun onStart() {
        super.onStart()

        // Skipped once the confetti has played, so returning from the background does not replay
        // it unless a reward was picked in between.
        if (!confettiPlayed) {
            val confettiView: LottieAnimationView? = viewBinding.rewardSelectionConfettiView
            // Posting delays the start until the view's queued work has run, so the animation
            // starts on a view that is ready to draw; the flag is set only when the block runs.
            viewBinding.rewardSelectionConfettiView.post {
                confettiView?.setMinProgress(0f)
                confettiView?.setProgress(0f)
                confettiView?.playAnimation()
                confettiPlayed = true
            }
        }
    }

    override fun onStop() {
        viewBinding.rewardSelectionConfettiView.apply {
            cancelAnimation()
            // Rewinding to 0 means a later start begins from the first frame rather than from
            // where it was cancelled.
            setProgress(0f)
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.rewardSelectionList.setAdapter(rewardAdapter)
        viewBinding.rewardSelectionConfettiView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                confettiPlayed = true
            }
        })

        viewBinding.apply {
            rewards = homeViewModel.rewards
            currentPosition = this@RewardSelectionFragment.currentPosition
            // Listens to the frame updates of the confetti animator.
            rewardSelectionConfettiView.addAnimatorUpdateListener {
                rewardSelectionConfettiView.invalidate()
            }
        }

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and a
        // recreated view registers it again.
        homeViewModel.rewards.observe(viewLifecycleOwner) {
            isReady.set(true)
        }
        homeViewModel.loadRewards(false)
    }
}
