/*
 * Runs the Google Pay flow for the amount given in the navigation arguments. In onViewCreated,
 * progress is mirrored into the loading flag, and both an error state and the home view model's
 * back event lead to goBack. The payment component returned by payProvider is stored and observed.
 * Results that the activity posts through homeViewModel.googlePayResult go to
 * handleActivityResult, which can only run after the component has arrived. goBack disposes the
 * view model before leaving the screen.
 */
package au.com.jalreto.ui.home.settings.paymentmethods.googlepay

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import au.com.jalreto.databinding.FragmentGooglePayBinding
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import au.com.jalreto.ui.home.HomeViewModel

import unnamed.AndroidHelper
import unnamed.AppFragmentFactory
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import unnamed.GooglePayFragmentArgs2
import unnamed.PayWithGoogleViewModel
import unnamed.ResultObserver
import com.adyen.checkout.components.PaymentComponent
import com.adyen.checkout.googlepay.GooglePayComponent
import unnamed.PaymentWalletProvider
import unnamed.ViewModelFactory
import au.com.jalreto.R

class GooglePayFragment(
    val viewModelFactory: ViewModelFactory,
    private val payProvider: PaymentWalletProvider,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory,
    androidInjector: AndroidHelper,
) : BaseInjectedFragment<FragmentGooglePayBinding>(errorManager, fragmentFactory, androidInjector) {

    override val layoutId = R.layout.fragment_google_pay
    override val analyticScreenName = "Google Pay"

    val getArgs: GooglePayFragmentArgs2 by navArgs()
    private val homeViewModel: HomeViewModel by activityViewModels { viewModelFactory }
    val payViewModel: PayWithGoogleViewModel by viewModels { viewModelFactory }

    /**
     * This field is assigned only inside the launchGooglePay callback, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentComponent: PaymentComponent<*, *>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        payViewModel.paymentState.observe(viewLifecycleOwner, Observer {
        })
        payViewModel.progressState.observe(viewLifecycleOwner, Observer {
            // Every progress value is copied into the loading flag, so the two stay equal.
            payViewModel.isLoadingLiveData.value = it
        })
        payViewModel.errorState.observe(viewLifecycleOwner, Observer {
            // Any error value leaves the screen, whatever it contains.
            goBack()
        })
        // The provider hands back the payment component once Google Pay is set up for this amount.
        payProvider.launchGooglePay(this, getArgs.amountInCents) { component ->
            paymentComponent = component
            // The payment sheet's outcome comes back as the component's state.
            component.observe(viewLifecycleOwner, Observer { ResultObserver(this, 8).onChanged(it) })
        }

        // A back event from the activity-scoped view model takes the same exit path as an error,
        // so the view model is always disposed first.
        homeViewModel.backEvent.observe(viewLifecycleOwner, Observer {
            goBack()
        })
        // The Google Pay sheet's result reaches the activity (request code 555), which posts it here.
        homeViewModel.googlePayResult.observe(viewLifecycleOwner, Observer {
            // The cast in handleActivityResult requires the stored component to be a
            // GooglePayComponent; any other PaymentComponent would throw ClassCastException.
            handleActivityResult(it.resultCode, it.data)
        })
    }

    /**
     * The activity hands the Google Pay sheet's result (request code 555) back to the component.
     */
    fun handleActivityResult(resultCode: Int, data: Intent?) {
        (paymentComponent as GooglePayComponent).handleActivityResult(resultCode, data)
    }

    fun goBack() {
        // The view model is disposed before navigating, on both exit paths.
        payViewModel.dispose()
        if (getArgs.origin == GooglePayOrigin.MCO_REGISTRATION) {
            // False keeps the start destination, so MCO_REGISTRATION returns to the graph's first
            // screen rather than to the previous one.
            navController.popBackStack(navController.graph.startDestinationId, false)
        } else {
            requireActivity().onBackPressed()
        }
    }
}
