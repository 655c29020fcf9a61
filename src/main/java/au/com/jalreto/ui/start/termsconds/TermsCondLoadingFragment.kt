/*
 * Shows a loading screen while the terms and conditions are fetched and accepted, and
 * TermsCondViewModel drives all of it. Its isLoading LiveData sets the bound loading state and
 * sends start and end analytics events. The acceptTerms event flow is collected while the view is
 * started. Depending on the event, it fades in the content, navigates to the main flow, or shows
 * an error dialog. The logout and retry buttons pass their actions back to the view model.
 */
package au.com.jalreto.ui.start.termsconds

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentTermsCondsLoadingBinding
import javax.inject.Inject
import unnamed.AndroidInjector2
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.BaseInjectedFragment
import unnamed.DialogFactoryProvider
import unnamed.ErrorManager
import unnamed.ExecutableAction
import androidx.fragment.app.FragmentFactory
import unnamed.TermsCondViewModel
import unnamed.UiError
import unnamed.ViewModelFactory
import unnamed.fadeInTransition
import unnamed.setOnClick

/**
 * The class is open, but every override here is final, so a subclass cannot change the layout, the
 * screen name or the view setup.
 */
open class TermsCondLoadingFragment @Inject constructor(
    private val viewModelFactory: ViewModelFactory,
    private val dialogFactoryProvider: DialogFactoryProvider,
    private val analytics: Analytics,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory,
    androidInjector: AndroidInjector2
) : BaseInjectedFragment<FragmentTermsCondsLoadingBinding>(errorManager, fragmentFactory, androidInjector) {

    final override val layoutId get() = R.layout.fragment_terms_conds_loading
    final override val analyticScreenName get() = "T&C Loading"

    private val viewModel: TermsCondViewModel by viewModels { viewModelFactory }

    final override fun onDestroyView() {
        // Drops the image view's drawable before the base teardown runs.
        viewBinding.termsLoadingImage.setImageDrawable(null)
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the background of the whole host activity window, not just this fragment's view.
        requireActivity().window.setBackgroundDrawable(
            ColorDrawable(requireActivity().getColor(
                R.color.fadedBlack
            )))

        viewBinding.isTermsCondLoading = viewModel.isLoading
        // LiveData gives a new observer its current value, so each time the view is created START
        // or END can be logged again.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            if (it) {
                analytics.trackEvent(AnalyticsEvent.Type.TERMS_CONDS_START)
            } else {
                analytics.trackEvent(AnalyticsEvent.Type.TERMS_CONDS_END)
            }
        })
        viewBinding.userTermsCond = viewModel.userTermsCond

        // collect the accept terms actions
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Collection pauses while the view is below STARTED and is tied to the view
            // lifecycle.
            viewModel.acceptTerms.event.collect {
                when (it) {
                    is TermsCondViewModel.AcceptTerms.Event.Loading -> {
                        // invalidateAll runs inside the fade's callback and makes the binding
                        // re-evaluate its expressions.
                        viewBinding.termsLoadingContainer.fadeInTransition { _ ->
                            viewBinding.invalidateAll()
                        }
                        // Any open dialog and loading indicator are dismissed when the loading
                        // event arrives.
                        dialogFactoryProvider.dismissDialogAndLoading()
                    }
                    is TermsCondViewModel.AcceptTerms.Event.Success -> {
                        navigate(TermsCondLoadingFragmentDirections.landTermsMainFlow())
                    }
                    is TermsCondViewModel.AcceptTerms.Event.Error -> {
                        // The error dialog always uses the default notification title and the
                        // terms-specific error message.
                        val error = UiError(titleMsg = R.string.notification_title_default,
                            contentMsg = R.string.error_terms_cond_context)
                        dialogFactoryProvider.showErrorDialog(error, null)
                    }
                    else -> {
                    }
                }
            }
        }

        viewBinding.isSigningOut = viewModel.isSigningOut
        viewBinding.termsLoadingLogoutButton.setOnClick {
            viewModel.loadingAction(ExecutableAction.Logout())
        }

        viewBinding.termsLoadingRetryButton.setOnClick {
            viewModel.retryGetTermsCond()
        }
    }
}
