package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.jalreto.R
import au.com.jalreto.domain.models.payment.PaymentMethodsOrigin
import au.com.jalreto.domain.models.payment.SelfieOrigin

/** Where a screen's navigation result leads. */
typealias NavigationTarget = NavDirections

/** A navigation action with no arguments. */
typealias ActionDirection = ActionOnlyNavDirections

/**
 * From the account screen to the payment methods, opened from [origin].
 */
data class PaymentMethodsDirection(val origin: PaymentMethodsOrigin) : NavDirections {
    override val actionId: Int get() = R.id.loadPaymentMethodsFragment

    override val arguments: Bundle get() = bundleOf("origin" to origin)
}

/**
 * From the account screen to the selfie, taken from [origin].
 */
data class SelfieDirection(val origin: SelfieOrigin) : NavDirections {
    override val actionId: Int get() = R.id.settingsLoadSelfie

    override val arguments: Bundle get() = bundleOf("origin" to origin)
}
