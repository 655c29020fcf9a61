/*
 * Sealed set of six tracker outcomes; each case hands its count to the base, so currentCount can
 * be read without first matching which case is held.
 */
package au.com.jalreto.domain.models.loyalty

/**
 * Each subclass's current always equals the inherited currentCount, because every constructor
 * passes it through unchanged.
 */
sealed class AnimateBehaviour(val currentCount: Int) {
    data class AnimateTrackerBelowSix(val current: Int) : AnimateBehaviour(current)
    data class AnimateTrackerWhenSixWithoutConfetti(val current: Int) : AnimateBehaviour(current)
    data class AnimateTrackerWhenSixWithConfetti(val current: Int) : AnimateBehaviour(current)
    data class SkipTrackerAnimation(val current: Int) : AnimateBehaviour(current)
    data class ResetTracker(val current: Int) : AnimateBehaviour(current)
    data class AnimateConfettiWithoutTracker(val current: Int) : AnimateBehaviour(current)
}
