package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import au.com.jalreto.R
import au.com.jalreto.domain.models.payment.GooglePayOrigin

/**
 * Opens Google Pay for the checkout's amount in cents, from [origin].
 */
data class CheckoutDirections(val amountInCents: Int, val origin: GooglePayOrigin) : NavDirections {
    override val actionId: Int get() = R.id.googlePayFragment

    override val arguments: Bundle get() = bundleOf("amountInCents" to amountInCents, "origin" to origin)
}

/** The shop screens' own forms of the add-card and checkout directions (variant 9). */
typealias ShopAddCardDirections = LoadAddCardDestination

typealias ShopCheckoutDirections = GooglePayFragmentArgs

/**
 * Which set of directions the shop screens navigate with: variant (kind) 9 is the shops' own set.
 */
class ShopDirectionsVariant(@JvmField val variant: Int) {
    val kind: Int get() = variant
}

/** The Grabango shop's directions. */
object GrabangoShopDirections {
    @JvmField
    val factory = ShopDirectionsVariant(9)
}

/** The mobile-checkout shop's directions. */
object NavFlags {
    @JvmField
    val directions = ShopDirectionsVariant(9)
}

/**
 * The checkout asks to pay this amount (in cents).
 */
data class CheckoutRequest(val amount: Int)

/** The same request, as the mobile checkout names it. */
typealias CheckoutEvent = CheckoutRequest
