package unnamed

import au.com.jalreto.ui.home.settings.paymentmethods.SettingsPaymentMethodsFragment

/**
 * Supplies the fragment's [SettingsPaymentMethodsFragment.storeOwner]; [variant] tells the call sites apart.
 */
class StoreOwnerProducer(
    private val fragment: SettingsPaymentMethodsFragment,
    private val variant: Int,
) : () -> StoreOwner {
    /**
     * Every variant returns the same owner; the value only tells the call sites apart.
     */
    override fun invoke(): StoreOwner =
        when (variant) {
            0 -> fragment.storeOwner
            1 -> fragment.storeOwner
            else -> fragment.storeOwner
        }
}
