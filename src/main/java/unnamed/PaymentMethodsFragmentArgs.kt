/*
 * Carries the one required `WalletState` argument of a navigation destination. `fromBundle`
 * rebuilds it from a Bundle: it sets the class loader, then rejects a missing key, an unsupported
 * type or a null value, each with an exception. Equality and hashing depend only on `walletState`.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.jalreto.domain.models.payment.WalletState
import java.io.Serializable

class PaymentMethodsFragmentArgs(
    val walletState: WalletState
): NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentMethodsFragmentArgs {
            // Without this class loader, the Bundle could fail to unmarshal a Parcelable or
            // Serializable `WalletState`.
            bundle.setClassLoader(PaymentMethodsFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("walletState") == false) {
                throw IllegalArgumentException("Required argument \"walletState\" is missing and does not have an android:defaultValue")
            }
            // This tests the `WalletState` class, not the stored value, so the outcome is the same
            // for every bundle.
            if (Parcelable::class.java.isAssignableFrom(WalletState::class.java) || Serializable::class.java.isAssignableFrom(
                    WalletState::class.java
                )
            ) {
                // A value of another type throws `ClassCastException` here, before the null check.
                val walletState = bundle["walletState"] as WalletState?
                if (walletState == null) {
                    throw IllegalArgumentException("Argument \"walletState\" is marked as non-null but was passed a null value.")
                }
                return PaymentMethodsFragmentArgs(walletState)
            } else {
                throw UnsupportedOperationException(WalletState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaymentMethodsFragmentArgs) {
            return false
        }
        if (walletState != other.walletState) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Matches `equals`, which compares only `walletState`, so equal args hash alike.
        return walletState.hashCode()
    }

    override fun toString(): String {
        return "McoRegistrationPaymentMethodsFragmentArgs(walletState=$walletState)"
    }
}
