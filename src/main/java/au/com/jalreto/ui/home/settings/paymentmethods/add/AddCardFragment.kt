/*
 * Shows a card-entry screen whose setup and exit depend on the navigation origin argument. On view
 * creation it binds the view model and sends its two error streams to sendError. Its navigation,
 * add-card result and payment-success events go to goBack. The save button calls addCard, and the
 * card component from payProvider is attached once the view model publishes a card payment method.
 * The origin also decides the action-bar title in onResume, the presets applied before setUp, the
 * way goBack leaves the screen, and whether onDestroyView asks for a navigation back to the
 * wallet.
 */
package au.com.jalreto.ui.home.settings.paymentmethods.add

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import au.com.jalreto.databinding.FragmentAddCardBinding
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState

import unnamed.AddCardFragmentArgs
import unnamed.AndroidHelper
import unnamed.AppFragmentFactory
import unnamed.BackNavigation
import unnamed.BaseInjectedFragment
import unnamed.ErrorData
import unnamed.ErrorManager
import unnamed.PaymentMethodsViewModel2
import unnamed.PaymentWalletProvider
import unnamed.ResultObserver
import unnamed.ViewModelFactory
import unnamed.setOnSafeClickListener
import au.com.jalreto.R

class AddCardFragment(
    val viewModelFactory: ViewModelFactory,
    private val payProvider: PaymentWalletProvider,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory,
    androidInjector: AndroidHelper,
) : BaseInjectedFragment<FragmentAddCardBinding>(errorManager, fragmentFactory, androidInjector) {

    override val layoutId = R.layout.fragment_add_card
    override val analyticScreenName = "Add Card"

    private val homeViewModel: HomeViewModel by activityViewModels { viewModelFactory }
    val cardViewModel: PaymentMethodsViewModel2 by viewModels { viewModelFactory }
    private val getArgs: AddCardFragmentArgs by navArgs()
    private val backHandler = { goBack() }

    override fun onResume() {
        super.onResume()
        val getPayments = GooglePayOrigin.SETTINGS
        // Only SETTINGS, CHECKOUT_ADD_CARD and PAP get the add-card title here, with both
        // action-bar flags true; other origins such as CHECKOUT and MCO_REGISTRATION leave the
        // action bar as it is.
        if (getArgs.origin in listOf(
                getPayments,
                GooglePayOrigin.CHECKOUT_ADD_CARD,
                GooglePayOrigin.PAP
            )
        ) {
            homeViewModel.setActionBarState(
                ActionBarState(
                    true,
                    true,
                    getString(R.string.qr_add_card_title)
                )
            )
            // The flag is true only for SETTINGS and false for CHECKOUT_ADD_CARD and PAP.
            homeViewModel.setFromSettings(getArgs.origin == getPayments)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.setViewModel(cardViewModel)
        cardViewModel.successEvent.observe(viewLifecycleOwner, Observer { })
        cardViewModel.toastEvent.observe(viewLifecycleOwner, Observer { })
        // Both error streams use the same path, so an Int, ErrorData or Throwable from either is
        // shown the same way.
        cardViewModel.paymentMethodsErrorLiveData.observe(
            viewLifecycleOwner,
            Observer { sendError(it) })
        cardViewModel.errorEvent.observe(viewLifecycleOwner, Observer { sendError(it) })
        cardViewModel.navigationEvent.observe(viewLifecycleOwner, Observer { goBack() })
        cardViewModel.addCardResultLiveData.observe(viewLifecycleOwner, Observer { goBack() })
        viewBinding.saveCardButton.setOnSafeClickListener { cardViewModel.addCard(requireContext()) }
        cardViewModel.cardIcons.observe(viewLifecycleOwner, Observer { })
        // The card form: the card payment method's component, attached to the card view (which
        // shows its fields only then); the form's state is what Save sends.
        cardViewModel.cardPaymentMethod.observe(viewLifecycleOwner, Observer { method ->
            payProvider.launchCard(this, method, getArgs.origin == GooglePayOrigin.CHECKOUT) { component ->
                viewBinding.cardView.attach(component, viewLifecycleOwner)
                // Each state the component emits is passed to a newly built ResultObserver; the
                // third launchCard argument is true only when the origin is CHECKOUT.
                component.observe(viewLifecycleOwner, Observer { ResultObserver(this, 7).onChanged(it) })
            }
        })
        cardViewModel.paymentSuccessLiveData.observe(viewLifecycleOwner, Observer { success ->
                if (success != null) {
                    goBack()
                }
        })
        // Presets are applied before setUp. SETTINGS clears the toast event, and MCO_REGISTRATION
        // clears the success event and marks the card as savable and busy. Every other origin
        // starts with no presets.
        when (getArgs.origin) {
            GooglePayOrigin.SETTINGS -> cardViewModel.toastEvent.value = null
            GooglePayOrigin.MCO_REGISTRATION -> {
                cardViewModel.successEvent.value = null
                cardViewModel.isCardSavableLiveData.value = true
                cardViewModel.isBusyLiveData.value = true
            }
            else -> {}
        }
        // setUp runs last, after every observer above is registered, and receives both the origin
        // and the amount in cents from the arguments.
        cardViewModel.setUp(getArgs.origin, getArgs.amountInCents)
    }

    /**
     * A string resource id is shown as its text; a refusal (ErrorData) or a throwable goes to the
     * error manager as it is, with the message it carries.
     */
    private fun sendError(error: Any?) {
        // Values of any other type, including null and plain strings, match no branch and are
        // dropped silently.
        when (error) {
            is Int -> displayError(Throwable(getString(error)))
            is ErrorData -> displayError(error.throwable)
            is Throwable -> displayError(error)
        }
    }

    private fun goBack() {
        if (getArgs.origin == GooglePayOrigin.MCO_REGISTRATION) {
            // Passing false keeps the start destination on the stack and removes everything above
            // it, so a registration flow returns to the graph's first screen instead of the
            // previous one.
            navController.popBackStack(navController.graph.startDestinationId, false)
        } else {
            requireActivity().onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the two checkout origins trigger this navigation, and it runs each time the view is
        // destroyed, including on a configuration change.
        if (getArgs.origin in listOf(
                GooglePayOrigin.CHECKOUT_ADD_CARD,
                GooglePayOrigin.CHECKOUT
            )
        ) {
            cardViewModel.navigate(getString(R.string.title_wallet_card), BackNavigation)
        }
    }
}
