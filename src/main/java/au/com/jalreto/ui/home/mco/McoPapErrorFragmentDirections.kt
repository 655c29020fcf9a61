package au.com.jalreto.ui.home.mco

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import au.com.jalreto.R
import au.com.jalreto.domain.models.pap.McoPapError

/**
 * Navigation from the Pay & Go error screen: another error replaces this one.
 */
class McoPapErrorFragmentDirections private constructor() {

    private data class McoPapErrorToMcoPapError(
        val error: McoPapError,
        val storeId: String?,
        val storeName: String?,
        val errorStatus: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.mcoPapErrorToMcoPapError

        override val arguments: Bundle
            get() = bundleOf(
                "mcoPapError" to error,
                "storeId" to storeId,
                "storeName" to storeName,
                "errorStatus" to errorStatus,
            )
    }

    companion object {
        fun mcoPapErrorToMcoPapError(
            error: McoPapError,
            storeId: String? = null,
            storeName: String? = null,
            errorStatus: String? = null,
        ): NavDirections = McoPapErrorToMcoPapError(error, storeId, storeName, errorStatus)
    }
}
