// Cases of MobileNumberVerificationLambda that no code of this app constructs: the pending-action
// verification (variants 0 to 2), the verified flag of an account view model (variant 4) and the
// progress animation, which reach screens and view models of another version. Kept as they were;
// this file stays out of the build.
package unnamed

import android.animation.ObjectAnimator
import android.view.View
import au.com.jalreto.uicomponent.base.SvProgressBar

private fun MobileNumberVerificationLambda.case0(value: Any?) {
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

private fun MobileNumberVerificationLambda.case0View(view: View) {
        when (variant) {
            // Variant 0 only marks the action as pending; verification itself starts when variant
            // 2 later sees a success state with this action pending.
            0 -> fragment.verificationActions().setPendingAction("verify-mobile-number")
            else -> fragment.viewModel().verifyEvent.post(Unit)
        }
    }
