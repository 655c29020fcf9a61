/*
 * Navigation arguments for the payment-methods settings screen, carrying one origin that defaults
 * to PAP. fromBundle rebuilds the arguments from a Bundle and applies the same default when the
 * key is absent.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.domain.models.payment.PaymentMethodsOrigin
import java.io.Serializable
import kotlin.jvm.JvmStatic
import androidx.navigation.NavArgs

data class SettingsPaymentMethodsFragmentArgs(
  val origin: PaymentMethodsOrigin = PaymentMethodsOrigin.PAP,
) : NavArgs {
  override fun toString(): String = "SettingsPaymentMethodsFragmentArgs(origin=$origin)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SettingsPaymentMethodsFragmentArgs {
      val origin: PaymentMethodsOrigin
      if (BundleUtils.hasKey(bundle, "bundle", SettingsPaymentMethodsFragmentArgs::class.java,
          "origin")) {
        // This type check runs before the value is read, so a type that is neither Parcelable nor
        // Serializable fails with UnsupportedOperationException.
        if (!Parcelable::class.java.isAssignableFrom(PaymentMethodsOrigin::class.java)
          && !Serializable::class.java.isAssignableFrom(PaymentMethodsOrigin::class.java)) {
          throw UnsupportedOperationException("${PaymentMethodsOrigin::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null throws rather than falling back to PAP. Only a
        // missing key gives the default.
        origin = bundle.get("origin") as PaymentMethodsOrigin?
          ?: throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
      } else {
        origin = PaymentMethodsOrigin.PAP
      }
      return SettingsPaymentMethodsFragmentArgs(origin)
    }
  }
}
