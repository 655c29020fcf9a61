/*
 * Navigation action that carries a WalletState to the MCO registration payment methods screen.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.R
import au.com.jalreto.domain.models.payment.WalletState
import java.io.Serializable
import androidx.navigation.NavDirections

data class GoToMcoRegistrationPaymentMethods(
    val walletState: WalletState
) : NavDirections {

    override val actionId: Int get() {
        return R.id.actionGoToMcoRegistrationPaymentMethodsAction
    }

    /**
     * Builds a new Bundle on each access and stores the wallet state under the key "walletState".
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        // Parcelable is tried before Serializable, so a type implementing both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(WalletState::class.java)) {
            bundle.putParcelable("walletState", walletState as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(WalletState::class.java)) {
                // A type that is neither Parcelable nor Serializable cannot be put in the bundle,
                // so reading arguments throws.
                throw UnsupportedOperationException(
                    WalletState::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("walletState", walletState as Serializable)
        }
        return bundle
    }
}
