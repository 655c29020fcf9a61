/*
 * Shows the help and support screen and sends each of its link buttons to a web view. On every
 * resume it makes the activity-wide navigation bar visible and sets the action bar's flags and
 * title. When the view is created it binds the screen's view model, wires five buttons to fixed
 * web pages, shows the build's version name and records a screen-view event. Each button calls
 * navigateToUrl, which builds web-view directions carrying the url and the same action bar state,
 * then hands them to navigate.
 */
package au.com.jalreto.ui.home.settings.helpandsupport

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import au.com.jalreto.BuildConfig
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentHelpAndSupportBinding
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState

import unnamed.Analytics
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import unnamed.FragmentInjector
import unnamed.HelpAndSupportDirections
import unnamed.HelpAndSupportViewModel
import unnamed.InjectingFragmentFactory
import unnamed.LoadWebViewArgs
import unnamed.NavigationDirections
import unnamed.ScreenEvents
import unnamed.ViewModelFactory
import unnamed.WebViewUrlArgs
import unnamed.onSingleClick

/**
 * A non-empty constructor means an injecting fragment factory has to build this fragment. The one
 * view model factory creates both the fragment-scoped and the activity-scoped view models.
 */
class HelpAndSupportFragment(
    val viewModelFactory: ViewModelFactory,
    private val analytics: Analytics,
    errorManager: ErrorManager,
    fragmentFactory: InjectingFragmentFactory,
    androidInjector: FragmentInjector
) : BaseInjectedFragment<FragmentHelpAndSupportBinding>(errorManager, fragmentFactory, androidInjector) {

    private val supportViewModel by viewModels<HelpAndSupportViewModel> { viewModelFactory }

    private val homeViewModel by activityViewModels<HomeViewModel> { viewModelFactory }

    /**
     * Lazy, because getString needs the fragment to be attached to a context. It is built on the
     * first resume and then reused for every web-view navigation.
     */
    private val actionBarState by lazy { ActionBarState(true, true, getString(R.string.screen_title_help_and_support)) }

    private val versionName by lazy { BuildConfig.VERSION_NAME }

    override val analyticScreenName get() = "Help & Support"

    override val layoutId get() = R.layout.fragment_help_and_support

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from a web view, so the shared home state
        // is set again each time this screen comes back. Visibility is set first, then the action
        // bar.
        homeViewModel.setNavigationBarVisible(true).also {
            homeViewModel.setActionBarState(actionBarState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.viewModel = supportViewModel
        viewBinding.viewTutorialButton.onSingleClick { navigateToUrl("https://app.store.example/app-walkthrough") }
        viewBinding.faqsButton.onSingleClick { navigateToUrl("https://app.store.example/contact-us") }
        viewBinding.contactUsButton.onSingleClick { navigateToUrl("https://app.store.example/contact-us") }
        viewBinding.termsAndConditionsButton.onSingleClick { navigateToUrl("https://www.store.example/terms-and-conditions") }
        viewBinding.privacyPolicyButton.onSingleClick { navigateToUrl("https://www.store.example/privacy-policy") }
        viewBinding.versionNumberHelpandsupport.text = "${versionName}"
        // The event is tracked each time the view is created, not on each resume.
        analytics.track(ScreenEvents.screenViewed)
    }

    // The web view destination depends on the variant of the shared directions factory.
    private fun navigateToUrl(url: String) {
        val state = actionBarState
        // A variant of 4 gives WebViewUrlArgs, and any other value gives LoadWebViewArgs. Both
        // carry the url and the action bar state.
        val directions: NavigationDirections = when (HelpAndSupportDirections.factory.variant) {
            4 -> WebViewUrlArgs(url, state)
            else -> LoadWebViewArgs(url, state)
        }
        navigate(directions)
    }
}
