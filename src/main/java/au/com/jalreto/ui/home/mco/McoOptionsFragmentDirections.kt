package au.com.jalreto.ui.home.mco

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import au.com.jalreto.R
import au.com.jalreto.domain.models.pap.McoPapError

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

    companion object {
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
