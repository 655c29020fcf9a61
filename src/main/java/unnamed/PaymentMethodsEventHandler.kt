/*
 * Dispatches a callback for the payment-methods settings screen on the variant fixed at
 * construction. Wallet updates are mirrored into the embedded React view and the fragment's
 * walletEnabled flag, and an add-card press opens the add-card screen with a Google Pay origin.
 */
package unnamed

import au.com.jalreto.databinding.FragmentSettingsPaymentMethodsBinding
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import au.com.jalreto.domain.models.payment.PaymentMethodsOrigin
import au.com.jalreto.domain.models.payment.WalletState
import au.com.jalreto.ui.home.settings.paymentmethods.SettingsPaymentMethodsFragment

// Variant 0 receives wallet state updates; any other variant receives React view events.
class PaymentMethodsEventHandler(
    val fragment: SettingsPaymentMethodsFragment,
    val variant: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // The caller must pass the type that matches the variant, or this cast throws
                // ClassCastException.
                val state = value as WalletState
                val binding = fragment.viewBinding
                binding.settingsPaymentMethodsReactView.setWalletState(state.name)
                // Only these two states enable the wallet; every other state sets the flag to
                // false.
                fragment.walletEnabled =
                    state == WalletState.AVAILABLE_HAS_CARD || state == WalletState.PREFERRED
            }
            else -> {
                val event = value as ReactEvent
                // Events from other components or with other names are ignored.
                if (event.componentName == "AddCardButton" && event.eventName == "onPress") {
                    // A PAP origin maps to GooglePayOrigin.PAP; every other origin falls back to
                    // SETTINGS.
                    val origin = when (fragment.args.value.origin) {
                        PaymentMethodsOrigin.PAP -> GooglePayOrigin.PAP
                        else -> GooglePayOrigin.SETTINGS
                    }
                    fragment.navigate(AddCardDirections(-1, origin))
                    // The add-card handler is notified only after navigation has been requested.
                    fragment.addCardHandler.value.onAddCard()
                }
            }
        }
    }
}
