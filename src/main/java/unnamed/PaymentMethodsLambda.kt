/*
 * Produces the view-model store owner for a payment-methods settings fragment as a plain function
 * object, so it can be passed wherever a producer lambda is expected.
 */
package unnamed

import androidx.lifecycle.ViewModelStoreOwner
import au.com.jalreto.ui.home.settings.paymentmethods.SettingsPaymentMethodsFragment

/**
 * Supplies the fragment's [SettingsPaymentMethodsFragment.storeOwner]; [variant] tells the call sites apart.
 */
class StoreOwnerProducer(
    private val fragment: SettingsPaymentMethodsFragment,
    private val variant: Int,
) : () -> ViewModelStoreOwner {
    /**
     * Every variant, including unknown ones, falls through to the same fragment.
     */
    override fun invoke(): ViewModelStoreOwner =
        when (variant) {
            0 -> fragment
            1 -> fragment
            else -> fragment
        }
}
