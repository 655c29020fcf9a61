package au.com.jalreto.ui.home.mco

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.jalreto.R
import au.com.jalreto.domain.models.mco.GrabangoTrx
import au.com.jalreto.enums.InAppAction

/**
 * Navigation from the Grabango pre-authorisation success screen.
 */
class GrabangoPreAuthSuccessFragmentDirections private constructor() {

    private data class ActionPreAuthSuccessFragmentToTransactionDetailFragment(
        val currentTransaction: GrabangoTrx?,
        val onHome: Boolean,
        val action: InAppAction,
        val discardUsedOffer: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_preAuthSuccessFragment_to_transactionDetailFragment

        override val arguments: Bundle
            get() = bundleOf(
                "currentTransaction" to currentTransaction?.let {
                    bundleOf(
                        "loyaltyId" to it.loyaltyId,
                        "preAuthExpiry" to it.preAuthExpiry,
                        "transactionExpiry" to it.transactionExpiry,
                        "storeName" to it.storeName,
                        "storeId" to it.storeId,
                    )
                },
                "onHome" to onHome,
                "action" to action,
                "discardUsedOffer" to discardUsedOffer,
            )
    }

    companion object {
        fun actionPreAuthSuccessFragmentToTransactionDetailFragment(
            currentTransaction: GrabangoTrx? = null,
            onHome: Boolean = true,
            action: InAppAction = InAppAction.UNKNOWN,
            discardUsedOffer: Boolean = false,
        ): NavDirections = ActionPreAuthSuccessFragmentToTransactionDetailFragment(currentTransaction, onHome, action, discardUsedOffer)

        fun actionPreAuthSuccessFragmentSelfExcludedFromOffer(): NavDirections =
            ActionOnlyNavDirections(R.id.action_preAuthSuccessFragment_selfExcludedFromOffer)

        fun actionPreAuthSuccessFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_preAuthSuccessFragment_to_homeFragment)
    }
}
