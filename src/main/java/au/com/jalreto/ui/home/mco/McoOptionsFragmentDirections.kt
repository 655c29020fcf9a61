package au.com.jalreto.ui.home.mco

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import au.com.jalreto.R
import au.com.jalreto.domain.models.pap.McoPapError
import au.com.jalreto.domain.models.storelocator.StoreLocatorFilter
import androidx.navigation.ActionOnlyNavDirections
import unnamed.NavigateToGrabangoShopFragment

/**
 * Navigation from the Pay & Go options screen.
 */
class McoOptionsFragmentDirections private constructor() {

    private data class McoOptionsToMcoPapError(
        val error: McoPapError,
        val storeId: String?,
        val storeName: String?,
        val errorStatus: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.mcoOptionsToMcoPapError

        override val arguments: Bundle
            get() = bundleOf(
                "mcoPapError" to error,
                "storeId" to storeId,
                "storeName" to storeName,
                "errorStatus" to errorStatus,
            )
    }

    /**
     * Opens the shop for the scanned store: the site id goes in as the store id.
     */
    private data class McoOptionsToLoadStore(
        val storeSiteIdFilter: String?,
        val homeStoreSelector: StoreSelector,
    ) : NavDirections {
        override val actionId: Int = R.id.action_mcoOptionsFragment_to_mcoScanFragment

        override val arguments: Bundle
            get() = bundleOf(
                "storeId" to storeSiteIdFilter,
                "storeName" to null,
                "homeStoreSelector" to homeStoreSelector,
            )
    }

    /**
     * Opens the store locator with the nearby stores.
     */
    private data class McoOptionsToLoadStores(
        val storesFilterJson: String?,
        val storePresentationType: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_mcoOptionsFragment_to_storeLocatorFragment

        override val arguments: Bundle
            get() = bundleOf(
                "storesFilterJson" to storesFilterJson,
                "storePresentationType" to storePresentationType,
            )
    }

    /**
     * Opens the store locator filtered to the stores of one service.
     */
    private data class McoOptionsToStoreLocator(val filterBy: StoreLocatorFilter) : NavDirections {
        override val actionId: Int = R.id.action_mcoOptionsFragment_to_storeLocatorFragment

        override val arguments: Bundle
            get() = bundleOf("filterBy" to filterBy)
    }

    /**
     * Opens a shop screen (the mobile checkout's scan or the Grabango shop) for the store.
     */
    private data class McoOptionsToShop(
        override val actionId: Int,
        val storeId: String?,
        val storeName: String?,
    ) : NavDirections {
        override val arguments: Bundle
            get() = bundleOf("storeId" to storeId, "storeName" to storeName)
    }

    companion object {
        fun actionMcoOptionsFragmentToStoreLocatorFragment(filterBy: StoreLocatorFilter): NavDirections =
            McoOptionsToStoreLocator(filterBy)

        fun actionMcoOptionsFragmentToMcoScanFragment(storeId: String?, storeName: String?): NavDirections =
            McoOptionsToShop(R.id.action_mcoOptionsFragment_to_mcoScanFragment, storeId, storeName)

        /**
         * The Grabango shop for the store, by the graph's global action to it (its QR code not
         * refreshed).
         */
        fun actionMcoOptionsFragmentToGrabangoShopFragment(storeId: String?, storeName: String?): NavDirections =
            NavigateToGrabangoShopFragment(storeId, storeName, false)

        /** The about pages of the two services; no destination of this version holds them. */
        fun actionMcoOptionsFragmentToAboutShopInStore(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mcoOptionsFragment_to_aboutShopInStore)

        fun actionMcoOptionsFragmentToAboutShopAndMoreFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mcoOptionsFragment_to_aboutShopAndMoreFragment)

        fun mcoOptionsToMcoPapError(
            error: McoPapError,
            storeId: String? = null,
            storeName: String? = null,
            errorStatus: String? = null,
        ): NavDirections = McoOptionsToMcoPapError(error, storeId, storeName, errorStatus)

        fun mcoOptionsToLoadStore(storeSiteIdFilter: String?, homeStoreSelector: StoreSelector): NavDirections =
            McoOptionsToLoadStore(storeSiteIdFilter, homeStoreSelector)

        fun mcoOptionsToLoadStores(storesFilterJson: String?, storePresentationType: String?): NavDirections =
            McoOptionsToLoadStores(storesFilterJson, storePresentationType)
    }
}
