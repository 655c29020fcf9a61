/*
 * Shows a web page whose URL comes from the navigation arguments, after the injected identifier
 * store appends its ids to it. On resume it hides the progress indicator and applies any action
 * bar state passed in the arguments, through the activity-scoped home view model.
 */
package au.com.jalreto.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentWebViewBinding
import au.com.jalreto.ui.home.HomeViewModel
import javax.inject.Inject
import unnamed.AndroidInjector2
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import androidx.fragment.app.FragmentFactory
import unnamed.TealiumIdentifierStore
import unnamed.ViewModelFactory2
import unnamed.WebViewFragmentArgs

open class WebViewFragment constructor(
    val viewModelFactory: ViewModelFactory2,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory,
    androidInjector: AndroidInjector2
): BaseInjectedFragment<FragmentWebViewBinding>(errorManager, fragmentFactory, androidInjector) {


    override val analyticScreenName: String get() = "NotAScreen"
    override val layoutId: Int get() = R.layout.fragment_web_view

    val navArgs: WebViewFragmentArgs by navArgs()
    private val viewModel: HomeViewModel by activityViewModels { viewModelFactory }

    override fun onResume() {
        super.onResume()

        viewModel.setProgressVisible(false)

        navArgs.actionBarState?.let {
            viewModel.setActionBarState(it)
        }
    }

    /**
     * This is lateinit and filled by injection; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var analyticsRepo: TealiumIdentifierStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            // A plain WebViewClient keeps link navigation inside the WebView, and JavaScript is
            // turned on for the loaded page.
            webView.webViewClient = WebViewClient()
            webView.settings.javaScriptEnabled = true
            webView.loadUrl(analyticsRepo.appendIds(navArgs.url))
        }
    }


}
