package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import au.com.jalreto.R
import au.com.jalreto.domain.models.payment.GooglePayOrigin

/**
 * Opens the add-card screen for an amount in cents (-1 when there is none) and the screen it was
 * opened from.
 */
data class AddCardDirections(val amountInCents: Int, val origin: GooglePayOrigin) : NavDirections {
    override val actionId: Int get() = R.id.addCardFragment

    override val arguments: Bundle get() = bundleOf("amountInCents" to amountInCents, "origin" to origin)
}
