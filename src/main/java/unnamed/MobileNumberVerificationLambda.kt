package unnamed

import android.animation.ObjectAnimator
import android.view.View
import au.com.jalreto.ui.home.verification.MobileNumberVerificationFragment
import au.com.jalreto.uicomponent.base.SvProgressBar
import kotlin.jvm.internal.Lambda

/**
 * Callback shared by the mobile number verification screen; [variant] selects which handler runs.
 */
class MobileNumberVerificationLambda(
    val fragment: MobileNumberVerificationFragment,
    val variant: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Variants 0 and 1 expect a View, 2 a RequestState, 3 a String, 4 ignores its value, and any
     * other variant a ProgressRange; a value of the wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> invoke(value as View)
            1 -> invoke(value as View)
            2 -> {
                val state = value as RequestState
                if (state is RequestSuccess) {
                    // Verification starts only when this action is the pending one, but the
                    // pending action is cleared on every success.
                    if (fragment.verificationActions().pendingAction() == "verify-mobile-number") {
                        val viewModel = fragment.viewModel()
                        CoroutineLaunchers.launch(
                            ViewModelScopes.scopeOf(viewModel),
                            null,
                            VerifyMobileNumberBlock(viewModel, null),
                            3
                        )
                    }
                    fragment.verificationActions().clearPendingAction()
                } else if (state is RequestFailure) {
                    // Cleared before the error is shown, so a failed request never leaves the
                    // action pending.
                    fragment.verificationActions().clearPendingAction()
                    val error = state.error
                    if (error != null) {
                        fragment.displayError(error)
                    }
                } else if (state is RequestLoading) {
                    fragment.verificationActions().pendingAction()
                }
            }
            3 -> {
                // Produces "<value>,<resource string><normalized number>,true" as the route
                // argument.
                val text = (value as String) + "," + fragment.getString(2132017739) +
                    SharedHelpers.normalizeNumber(fragment.viewBinding.mobileNumberEntryField.text.toString()) +
                    ",true"
                // Mode 2 takes the alternate route; every other mode uses the default route with
                // the same arguments.
                val direction: NavDirection = when (VerificationConfig.current.mode) {
                    2 -> AlternateRouteDirection("verify-mobile-number", text, null)
                    else -> VerificationRouteDirection("verify-mobile-number", text, null)
                }
                fragment.navigate(direction)
            }
            4 -> {
                fragment.accountViewModelLazy.value.mobileVerified = true
                fragment.navController.r()
            }
            else -> {
                val range = value as ProgressRange
                val progressBar: SvProgressBar = fragment.viewBinding.progressBar
                // Animates the bar from range.start to range.end over 1.5 seconds.
                ObjectAnimator.ofInt(progressBar, "progress", range.start, range.end)
                    .setDuration(1500L)
                    .start()
            }
        }
    }

    fun invoke(view: View) {
        when (variant) {
            // Variant 0 only marks the action as pending; verification itself starts when variant
            // 2 later sees a success state with this action pending.
            0 -> fragment.verificationActions().setPendingAction("verify-mobile-number")
            else -> fragment.viewModel().verifyEvent.post(Unit)
        }
    }
}
