package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import au.com.jalreto.R
import au.com.jalreto.domain.models.payment.WalletState
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.core.api.Environment
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.googlepay.GooglePayConfiguration
import java.net.URL

/**
 * The payment components' provider the home view model is built with.
 */
class ComponentFactory2 {

    /**
     * The 3DS2 component of a shop screen, built with the app's Adyen client key.
     */
    fun createComponent(fragment: Fragment): Adyen3DS2Component =
        Adyen3DS2Component.PROVIDER.get(
            fragment,
            fragment.requireActivity().application,
            Adyen3DS2Configuration.Builder(fragment.requireContext(), fragment.getString(R.string.adyen_client_key)).build()
        )

    /**
     * Readies the pre-authorisation screen's payment components and reports whether they are
     * ready. The screen builds its own 3DS2 component and pays with the stored card or with the
     * token Google Pay hands back, so there is nothing further to set up here.
     */
    fun launchPreAuth(fragment: Fragment, onReady: (Boolean) -> Unit) {
        onReady(fragment.isAdded)
    }

    /**
     * Opens the payment methods to check out with, once the shop asks for the checkout.
     */
    fun navigateToCheckout(fragment: Fragment, args: McoShopFragmentArgs, checkout: Boolean) {
        if (checkout) {
            fragment.findNavController().navigate(R.id.action_navCheckout_to_navPaymentMethods)
        }
    }

    /**
     * Reports the wallet (Google Pay) state to the screen. Google Pay is not part of this build,
     * so the wallet is reported unavailable.
     */
    fun collectWalletState(fragment: Fragment, onState: (WalletState) -> Unit) {
        onState(WalletState.UNAVAILABLE)
    }

    /**
     * The wallet state a screen shows before collectWalletState reports one.
     */
    fun getWalletState(walletEnabled: Boolean): WalletState =
        if (walletEnabled) WalletState.AVAILABLE_NO_CARD else WalletState.UNAVAILABLE

    /**
     * The Google Pay component for the amount (in AUD cents), built with the app's Adyen client
     * key; it is handed back before its payment sheet opens (request code 1, which the activity
     * hands back to the component).
     */
    fun launchGooglePay(fragment: Fragment, amountInCents: Int, onComponent: (GooglePayComponent) -> Unit) {
        val paymentMethod = PaymentMethod().apply { type = GooglePayComponent.PAYMENT_METHOD_TYPES[0] }
        val configuration = GooglePayConfiguration.Builder(fragment.requireContext(), fragment.getString(R.string.adyen_client_key))
            .setAmount(Amount().apply {
                currency = "AUD"
                value = amountInCents
            })
            .build()
        val component = GooglePayComponent.PROVIDER.get(fragment, paymentMethod, configuration)
        onComponent(component)
        // 555 is the request code MainActivity hands on to HomeViewModel.googlePayResult.
        component.startGooglePayScreen(fragment.requireActivity(), 555)
    }

    /**
     * The card form of the card payment method (its brands are the cards it takes), built with
     * the app's Adyen client key in the AUSTRALIA environment, whose address goes through
     * BackendUrls: the component fetches the key that encrypts the card from there. The card
     * holder's name is asked for; the store switch shows only at the checkout. The component is
     * handed back to be attached.
     */
    fun launchCard(fragment: Fragment, method: PaymentMethod, isCheckout: Boolean, onComponent: (CardComponent) -> Unit) {
        val configuration = CardConfiguration.Builder(fragment.requireContext(), fragment.getString(R.string.adyen_client_key))
            .setEnvironment(Environment(URL(BackendUrls.resolve(Environment.AUSTRALIA.baseUrl))))
            .setHolderNameRequired(true)
            .setShowStorePaymentField(isCheckout)
            .build()
        onComponent(CardComponent.PROVIDER.get(fragment, method, configuration))
    }

    /**
     * The Grabango shop's wallet token, the last token it used and the card it asked to add.
     */
    var walletToken: String? = null
    var lastToken: String? = null
    var pendingCardReference: String? = null

    /**
     * Takes the token the shop's wallet works with; a refresh replaces a token already held.
     */
    fun startWalletToken(token: String, refresh: Boolean) {
        if (refresh || walletToken == null) walletToken = token
    }

    fun addCard(reference: String) {
        pendingCardReference = reference
    }

    fun updateLastToken(token: String) {
        lastToken = token
    }
}
