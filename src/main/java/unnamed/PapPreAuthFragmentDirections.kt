package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import au.com.jalreto.R
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import au.com.jalreto.domain.models.payment.PaymentMethodsOrigin

class PapPreAuthFragmentDirections private constructor() {

    private class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * Opens Google Pay for the pre-authorisation amount, in cents.
         */
        fun actionToGooglePay(amountInCents: Int): NavDirections =
            Directions(R.id.action_to_google_pay, bundleOf("origin" to GooglePayOrigin.PAP, "amountInCents" to amountInCents))

        /**
         * Goes on to the pump once the pre-authorisation is reserved.
         */
        fun actionToStartFilling(): NavDirections = Directions(R.id.papStartFillingFragment, Bundle())

        /**
         * Opens the payment methods to pick the card the pump is paid with.
         */
        fun actionToPaymentMethods(): NavDirections =
            Directions(R.id.settingsPaymentMethodsFragment, bundleOf("origin" to PaymentMethodsOrigin.PAP))
    }
}
