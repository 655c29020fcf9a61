/*
 * One callback type serves several velocity screen events, and the constructor's switch value
 * chooses the behaviour. Value 1 toggles loading placeholders on the landing image and description
 * label, values 0 and 2 to 4 handle view clicks, and any other value handles the outcome of a link
 * or delink request. Clicks 3 and 4 only record a pending action in the settings view model. A
 * later success launches the matching coroutine and clears it, so a result starts work only if a
 * pending action was set first.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import au.com.jalreto.databinding.FragmentVelocityBinding
import au.com.jalreto.ui.home.settings.velocity.VelocityFragment

class VelocityClickHandler(private val velocityFragment: VelocityFragment, private val `switch`: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val switch = `switch`
        when (switch) {
            // Values 1 and the fallback cast p1 to ResultWrapper, so any other payload throws
            // ClassCastException.
            1 -> handleLanding((p1 as ResultWrapper<*>))
            2, 3, 4, 0 -> handleClick(p1 as View?)
            else -> handleResult(p1 as ResultWrapper<*>)
        }
    }

    private fun handleLanding(status : ResultWrapper<*>){
        val isLoading: Boolean
        isLoading = status is LoadingResult
        val velocityLandingImage = (velocityFragment.viewBinding as FragmentVelocityBinding).velocityLandingImage
        // The image drawable is cleared on every call. Loading sets placeholder backgrounds on
        // both views, and any other state clears them.
        velocityLandingImage.setImageDrawable(null as Drawable?)
        var eventFlow: Drawable?
        if (isLoading) {
            val context2 = velocityLandingImage.context
            eventFlow = context2.getDrawable(2131230915)
        } else {
            eventFlow = null
        }
        velocityLandingImage.background = eventFlow
        val velocityDescriptionLabel = (velocityFragment.viewBinding as FragmentVelocityBinding).velocityDescriptionLabel
        if (isLoading) {
            val context = velocityDescriptionLabel.context
            eventFlow = context.getDrawable(2131231203)
        } else {
            eventFlow = null
        }
        velocityDescriptionLabel.background = eventFlow
    }

    private fun handleResult(status : ResultWrapper<*>){
        if (status is SuccessResult) {
            val velocityFragment = velocityFragment
            // On success, "velocity-link" launches VelocityUseCaseLambda and "velocity-delink"
            // launches ContactEventLambda in the velocity view model's scope. Any other action
            // launches nothing, and the pending action is cleared in every success case.
            val action = velocityFragment.settingsViewModel.pendingAction()
            if (action == "velocity-link") {
                val velocityViewModel = velocityFragment.velocityViewModel
                CoroutineLauncher.launch(ViewModelScopes.of(velocityViewModel), null, VelocityUseCaseLambda(velocityViewModel, null), 3)
            } else {
                if (action == "velocity-delink") {
                    val velocityViewModel2 = velocityFragment.velocityViewModel
                    CoroutineLauncher.launch(ViewModelScopes.of(velocityViewModel2), null, ContactEventLambda(velocityViewModel2, null), 3)
                }
            }
            velocityFragment.settingsViewModel.clearPendingAction()
        } else {
            if (status is ErrorResult) {
                velocityFragment.settingsViewModel.clearPendingAction()
                // An error clears the pending action too, but shows an error only when the result
                // carries a non-null one.
                status.error?.let { velocityFragment.displayError(it) }
            } else {
                if (status is NoOpState) {
                    // A NoOpState reads the pending action without clearing it, so a later success
                    // still acts on it.
                    velocityFragment.settingsViewModel.pendingAction()
                }
            }
        }
    }

    private fun handleClick(view: View?){
        val onPrimaryClick: ClickHandler
        when (`switch`) {
            2 -> {
                val velocityFragment = velocityFragment
                val customDialogFragment = CustomDialogFragment()
                val context = velocityFragment.requireActivity()
                // The primary button callback receives the dialog and fragment, so pressing it can
                // act on this dialog.
                onPrimaryClick = ClickHandler(8, velocityFragment, customDialogFragment)
                val velocityFragment2 = velocityFragment
                val data2 = velocityFragment2.velocityViewModel.linkStatus.current() as ResultWrapper<*>?

                if (data2 != null) {
                    // The linked state selects one title and message pair and the unlinked state
                    // the other, matching the delinking or linking analytics event tracked below.
                    if (CameraUtils.isLinked(data2)) {
                        customDialogFragment.setTitle(
                            context.getString(2132018184)
                        )
                        customDialogFragment.setMessage(
                            context.getString(2132018185)
                        )
                    } else {
                        customDialogFragment.setTitle(
                            context.getString(2132018186)
                        )
                        customDialogFragment.setMessage(
                            context.getString(2132018187)
                        )
                    }
                }
                customDialogFragment.setPrimaryButton(
                    context.getString(2132018191), onPrimaryClick
                )
                customDialogFragment.show(velocityFragment.childFragmentManager, null)
                val velocityFragment3 = velocityFragment
                // Link status is read again after show(). When it is null, no analytics event is
                // sent.
                val data = velocityFragment3.velocityViewModel.linkStatus.current() as ResultWrapper<*>?

                if (data == null) {
                    return
                }
                val isSuccess = CameraUtils.isLinked(data)
                val analytics2 = velocityFragment3.analytics
                if (isSuccess) {
                    analytics2.track(EventVelocityHowDelinkingWorksClick(""))
                    return
                } else {
                    analytics2.track(EventVelocityHowLinkingWorksLinkClick(""))
                    return
                }
            }

            3 -> {
                val velocityFragment = velocityFragment
                // Only records the action; no linking starts until a SuccessResult reaches
                // handleResult with this value pending.
                velocityFragment.settingsViewModel.setPendingAction("velocity-link")
            }
            4 -> {
                val velocityFragment = velocityFragment
                velocityFragment.settingsViewModel.setPendingAction("velocity-delink")
            }
            else -> {
                // Only switch 0 reaches this branch, because 2, 3 and 4 are matched above.
                // Navigation runs in the scope obtained for the fragment's view lifecycle owner
                // rather than the fragment itself.
                val velocityFragment = velocityFragment
                val viewLifecycleOwner = velocityFragment.viewLifecycleOwner
                val lifecycleScope =
                    AppHelpers.getOrCreateLifecycleScope(viewLifecycleOwner)
                CoroutineLauncher.launch(lifecycleScope, null, VelocityNavigateSuspend(velocityFragment, null), 3)
            }
        }
    }
}
