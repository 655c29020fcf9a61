/*
 * Hosts the quick tour pager, records each selected page in the view model, and leaves the tour on
 * close, back press or a finish event from the view model. onViewCreated points the back-press
 * callback and the close button at the same exit path and registers the page callback. It then
 * observes the view model's navigation, error and finish streams around the initial request. The
 * fromNotification navigation argument decides both that request and how the tour is left.
 */
package au.com.jalreto.ui.quicktour

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentQuickTourBinding
import au.com.jalreto.enums.InAppAction
import unnamed.AndroidInjector2
import unnamed.Analytics
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import androidx.fragment.app.FragmentFactory
import unnamed.InAppDirections
import unnamed.QuickTourFragmentArgs
import unnamed.QuickTourViewModel
import unnamed.ViewModelFactory
import unnamed.popBackStackTo
import unnamed.setOnClick

class QuickTourFragment(
    private val viewModelFactory: ViewModelFactory,
    private val analytics: Analytics,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory?,
    androidInjector: AndroidInjector2?
) : BaseInjectedFragment<FragmentQuickTourBinding>(errorManager, fragmentFactory, androidInjector) {
    override val analyticScreenName: String = "Quick Tour"
    override val layoutId: Int = R.layout.fragment_quick_tour

    private val viewModel by viewModels<QuickTourViewModel> {
        viewModelFactory
    }
    private val navArgs by navArgs<QuickTourFragmentArgs>()

    companion object{
        const val startPage = 0
    }

    /**
     * Keeps the view model's currentPagePosition in step with whichever page the pager reports as
     * selected.
     */
    private val pageChangeListener: ViewPager2.OnPageChangeCallback = object:
        ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            viewModel.currentPagePosition = position
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is bound to viewLifecycleOwner, so it is dropped with the view. It replaces
        // the default back behaviour with an analytics event and the same exit as the close
        // button.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner,
                onBackPressed = {
                analytics.logEvent(analyticScreenName,"Back", analyticScreenName, this::class.java.simpleName)
                navigateFromTour()
            })
        viewBinding.quickTourCloseButton.setOnClick {
            analytics.logEvent(analyticScreenName,"Close", analyticScreenName, this::class.java.simpleName)
            navigateFromTour()
        }

        viewBinding.quickTourPager.registerOnPageChangeCallback(pageChangeListener)

        viewModel.navigationEvents.observe(viewLifecycleOwner, ::onNavigationEvent)
        viewModel.errorMessages.observe(viewLifecycleOwner, ::onErrorMessage)
        // This runs on every view creation, including a return to this fragment. It sends the
        // notification flag read from the navigation arguments.
        viewModel.submitRequest(fromNotification = navArgs.fromNotification)
        viewModel.finishEvents.observe(viewLifecycleOwner, ::onFinishEvent)
    }

    /**
     * Leaves the tour: when it was opened from a notification it navigates on with
     * [InAppAction.UNKNOWN], otherwise it pops the back stack to the quick tour entry.
     */
    private fun navigateFromTour() {
        if (navArgs.fromNotification) {
            navigate(InAppDirections(InAppAction.UNKNOWN))
        } else {
            popBackStackTo("QUICKTOUR_FRAGMENT")
        }

    }

    /**
     * The Unit payload carries no data, so any finish event takes the same exit as close and back.
     */
    private fun onFinishEvent(event: Unit) {
        navigateFromTour()
    }

    private fun onNavigationEvent(directions: NavDirections) = navigate(directions)

    private fun onErrorMessage(error: Throwable) = displayError(error)

    override fun onDestroyView() {
        // This is paired with the registration in onViewCreated, so the pager stops calling into
        // this fragment once its view is gone.
        viewBinding.quickTourPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
    }
}
