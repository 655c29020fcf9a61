/*
 * Shows the landing screen: a five-page carousel of images and titles, a page indicator, and
 * register and login buttons. onViewCreated logs screen and view events, binds loading and image
 * values from a fragment-scoped view model, wires the buttons to analytics calls and navigation,
 * and builds the carousel. onDestroyView undoes the carousel wiring and cancels a pending job if
 * one is unfinished. checkForGooglePlay runs once the fragment is resumed, both after the view is
 * created and when an activity result with request code 6061 arrives.
 */
package au.com.jalreto.ui.start.landing

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentLandingBinding
import au.com.jalreto.domain.models.config.RemoteConfig
import au.com.jalreto.ui.start.landing.models.LandingGraphicPageViewState

import javax.inject.Inject

import unnamed.Analytics
import unnamed.AndroidInjector2
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import androidx.fragment.app.FragmentFactory
import unnamed.LandingCarouselAdapter
import unnamed.MsalAuthManager
import unnamed.PaymentFlowController
import unnamed.ProcessOwner
import unnamed.ScreenEvent
import unnamed.ViewEvent
import unnamed.ViewModelFactory2
import unnamed.setOnSafeClickListener

class LandingFragment @Inject constructor(
    private val analytics: Analytics,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory?,
    viewModelFactory: ViewModelFactory2,
    androidInjector: AndroidInjector2?,
    private val msalAuthService: MsalAuthManager
) : BaseInjectedFragment<FragmentLandingBinding>(
    errorManager,
    fragmentFactory,
    androidInjector
) {
    override val analyticScreenName: String get() =
        "Landing"

    override val layoutId: Int get() =
        R.layout.fragment_landing

    /**
     * Filled in onViewCreated; both the adapter and the indicator count come from this list.
     */
    private lateinit var pages: List<LandingGraphicPageViewState>

    private var remoteConfig: RemoteConfig? = null

    // Cancelled when the view is destroyed
    private var pendingJob: ProcessOwner? =
        null

    /**
     * Fragment-scoped, so each fragment instance gets its own view model from viewModelFactory.
     */
    private val viewModel: PaymentFlowController by viewModels {
        viewModelFactory
    }

    /**
     * Returns the same instance as viewModel.
     */
    private val landingViewModel: PaymentFlowController
        get() =
            viewModel

    /**
     * Kept in a field so the same object can be unregistered in onDestroyView. Example: selecting
     * the third page passes position 2 to the indicator.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewBinding.landingMainCarouselIndicator.setPositionIndicator(
                position
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )

        // Only request code 6061 is handled; any other result returns right after the base call.
        if (requestCode != 6061)
            return

        // launchWhenResumed will make sure the callback fires only when the app is resumed
        lifecycleScope.launchWhenResumed {
            checkForGooglePlay()
        }
    }

    override fun onDestroyView() {
        // Cancels the job only if it is not yet done, then drops the reference either way.
        pendingJob?.let { pending ->
            if (!pending.isDone()) {
                pendingJob?.cancel(
                    null
                )
            }
        }

        pendingJob = null

        // Detaching the callback and adapter before super.onDestroyView() leaves the carousel
        // holding neither this fragment's callback nor the adapter built with its context.
        viewBinding.landingMainCarousel.unregisterOnPageChangeCallback(
            pageChangeCallback
        )

        viewBinding.landingMainCarousel.adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        analytics.logScreenEvent(
            ScreenEvent
        )

        // launchWhenResumed waits until the lifecycle reaches RESUMED and pauses the block
        // whenever the fragment drops below that state.
        lifecycleScope.launchWhenResumed {
            checkForGooglePlay()
        }

        viewBinding.isLoadingVisible = landingViewModel.isLoadingVisible
        viewBinding.landingImageUrl = landingViewModel.imgUrl

        // Each button logs its analytics event before navigating.
        viewBinding.landingRegisterButton
            .setOnSafeClickListener {
                analytics.registerLandingEvent()
                findNavController().goToRegistrationScreen()
            }

        viewBinding.landingLoginButton
            .setOnSafeClickListener {
                analytics.loginLandingEvent()
                findNavController().goToLogInScreen()
            }

        analytics.logViewEvent(
            ViewEvent
        )

        // Shows the app icon and carousel and hides the top image.
        viewBinding.landingAppIcon.visibility = View.VISIBLE
        viewBinding.landingMainCarousel.visibility = View.VISIBLE
        viewBinding.landingTopImg.visibility = View.GONE

        pages = listOf(
            LandingGraphicPageViewState(
                imgRes = R.drawable.landing_pumps,
                title = getString(R.string.text_landing_car_to_pumps)
            ),
            LandingGraphicPageViewState(
                imgRes = R.drawable.landing_scan,
                title = getString(R.string.text_landing_scan_to_pay)
            ),
            LandingGraphicPageViewState(
                imgRes = R.drawable.landing_slurpee,
                title = getString(R.string.text_landing_enjoy_purchase)
            ),
            LandingGraphicPageViewState(
                imgRes = R.drawable.landing_drinks,
                title = getString(R.string.text_landing_choose_drink)
            ),
            LandingGraphicPageViewState(
                imgRes = R.drawable.landing_bikes,
                title = getString(R.string.text_landing_squeeze_fuel)
            )
        )

        // The callback is registered and the indicator count is set to pages.size (five) before
        // the adapter is attached, so the indicator is sized before any page position is reported.
        viewBinding.landingMainCarousel.registerOnPageChangeCallback(
            pageChangeCallback
        )

        viewBinding.landingMainCarouselIndicator.setIndicatorCount(
            pages.size
        )

        viewBinding.landingMainCarousel.adapter =
            LandingCarouselAdapter(
                requireContext(),
                pages
            )
    }

}
