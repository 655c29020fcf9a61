/*
 * Hosts a React view that lists the shopper's payment methods. onViewCreated sets the action bar
 * and fills the view's app properties with an API base url, the customer id, an initial wallet
 * state and a path chosen from the origin argument. It then relays wallet-state changes,
 * view-model events and React actions into or out of the view. The lifecycle callbacks forward
 * resume, pause and destroy to the React view's host delegate. Resume also pushes the current
 * wallet state and, for a pay-at-pump origin, marks pay at pump active and hides the home header.
 */
package au.com.jalreto.ui.home.settings.paymentmethods

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentSettingsPaymentMethodsBinding
import au.com.jalreto.domain.models.payment.PaymentMethodsOrigin
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState

import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import unnamed.EventViewModel
import unnamed.FragmentInjector
import unnamed.InjectingFragmentFactory
import unnamed.PayProvider
import unnamed.PayViewModel
import unnamed.PaymentMethodsEventHandler
import unnamed.SettingsPaymentMethodsFragmentArgs
import unnamed.ViewModelFactory
import unnamed.BackendUrls

class SettingsPaymentMethodsFragment(
    private val viewModelFactory: ViewModelFactory,
    private val payProvider: PayProvider,
    errorManager: ErrorManager,
    fragmentFactory: InjectingFragmentFactory,
    androidInjector: FragmentInjector
) : BaseInjectedFragment<FragmentSettingsPaymentMethodsBinding>(errorManager, fragmentFactory, androidInjector) {

    /**
     * On each resume this is passed to payProvider.getWalletState. It defaults to false.
     */
    var walletEnabled: Boolean = false

    private val screenName = "Payment Methods"
    override val analyticScreenName get() = screenName

    override val layoutId get() = R.layout.fragment_settings_payment_methods

    private val homeViewModel by activityViewModels<HomeViewModel> { viewModelFactory }
    private val settingsViewModel by activityViewModels<EventViewModel> { viewModelFactory }

    private val paymentMethodsViewModel by viewModels<PayViewModel> { viewModelFactory }
    /**
     * The origin argument picks both the React path and whether resume changes the shared home
     * state.
     */
    private val originArgs by navArgs<SettingsPaymentMethodsFragmentArgs>()

    /**
     * The screen's arguments, read when the React view asks for the add-card screen.
     */
    val args = navArgs<SettingsPaymentMethodsFragmentArgs>()

    /**
     * The payment methods' view model, told when the shopper leaves to add a card.
     */
    val addCardHandler = viewModels<PayViewModel> { viewModelFactory }

    override fun onDestroyView() {
        // Unmounts the React root view before the fragment view is destroyed.
        viewBinding.settingsPaymentMethodsReactView.removeReactView()
        viewBinding.settingsPaymentMethodsReactView.reactViewFactory.delegate.onHostDestroy()
        // super runs last so that viewBinding is still usable while the React view is torn down.
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.settingsPaymentMethodsReactView.reactViewFactory.delegate.onHostPause()
    }

    override fun onResume() {
        super.onResume()
        // Only the PAP origin touches home state, and SETTINGS leaves it as it is. postValue
        // delivers true to observers on a later main-thread pass, not at once.
        when (originArgs.origin) {
            PaymentMethodsOrigin.PAP -> {
                homeViewModel.payAtPumpActive.postValue(true)
                homeViewModel.setHeaderVisible(false)
            }
            else -> {}
        }
        viewBinding.settingsPaymentMethodsReactView.reactViewFactory.delegate.onHostResume()
        // Each resume replaces the UNAVAILABLE value set at view creation with the state worked
        // out from walletEnabled.
        viewBinding.settingsPaymentMethodsReactView.setWalletState(payProvider.getWalletState(walletEnabled).name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeViewModel.setActionBarState(ActionBarState(true, true, getString(R.string.screen_title_payment_methods)))

        // A null customer id becomes an empty string, so the property is always set.
        val customerId = paymentMethodsViewModel.userProfileRepo.getCustomerId() ?: ""
        // Used as an expression with no else branch, this when must cover every origin. A new
        // origin value needs its own path here.
        val path = when (originArgs.origin) {
            PaymentMethodsOrigin.PAP -> "PayAtPump"
            PaymentMethodsOrigin.SETTINGS -> "Payment"
        }
        viewBinding.settingsPaymentMethodsReactView.apply {
            appProperties.putString("apiBaseUrl", BackendUrls.resolve("https://app.api.store.example/"))
            appProperties.putString("customerId", customerId)
            // This is only the starting value. Real states come later from collectWalletState and
            // from each resume.
            appProperties.putString("walletState", "UNAVAILABLE")
            appProperties.putString("path", path)
            // Pushed once, after all four puts, so the view receives them together.
            pushAppProperties()
        }

        // Every state this emits is sent to the view by name, with the fragment passed as the
        // collecting owner.
        payProvider.collectWalletState(this) {
            viewBinding.settingsPaymentMethodsReactView.setWalletState(it.name)
        }
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // duplicate observers when it is created again.
        paymentMethodsViewModel.eventBus.observe(viewLifecycleOwner) {
            viewBinding.settingsPaymentMethodsReactView.sendEvent(it)
        }
        // The React view's actions (its add-card button) lead to their screens.
        paymentMethodsViewModel.actionEvents.observe(viewLifecycleOwner, PaymentMethodsEventHandler(this, 1))
    }
}
