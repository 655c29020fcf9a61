package unnamed

import android.animation.ValueAnimator
import au.com.jalreto.ui.home.loyalty.RewardsFragment
import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.internal.Ref

class RewardSelectionAnimatorListener(
    val lottieView: LottieAnimationView,
    val fromFrame: Float,
    val rewardSelectionShown: Ref.BooleanRef,
    val fragment: RewardsFragment,
    val toFrame: Float,
    val fadeStarted: Ref.BooleanRef
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Frames are truncated to whole numbers, so fractional bounds compare by their integer
        // part.
        val currentFrame = lottieView.frame.toInt()

        // Check if the reward selection screen should be shown
        if (currentFrame >= fromFrame.toInt() && !rewardSelectionShown.element && !fragment.bonusViewModel.bounds) {
            // The view-model flag and the local ref both guard this; either one set skips it.
            fragment.bonusViewModel.bounds = true
            fragment.showMessage(
                "RewardSelectionFragment",
                2131820555
            )
            // Ensure we don't show the screen multiple times
            rewardSelectionShown.element = true
            // Reset confetti trigger
            fragment.confettiTriggered = false
        }

        // Check if the animation is complete to fade out the view
        if (currentFrame >= toFrame.toInt() && !fadeStarted.element) {
            // Runs once, on the first update at or past toFrame.
            lottieView.animate()
                .alpha(0f)
                .setDuration(150)
                .start()
            // This listener watches later frame updates on the same view.
            val listener = RewardAnimationEndListener(lottieView, 0)
            lottieView.addAnimatorUpdateListener(listener)
            fadeStarted.element = true
        }
    }
}
