package unnamed

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.jalreto.R
import au.com.jalreto.domain.models.device.UserDeviceInfo

object SettingsFragmentDirections {
    @JvmStatic
    fun openVelocity(): NavDirections = ActionOnlyNavDirections(R.id.openVelocity)

    @JvmStatic
    fun openStoreLocator(): NavDirections = ActionOnlyNavDirections(R.id.openStoreLocator)

    @JvmStatic
    fun openAccountSettings(): NavDirections = ActionOnlyNavDirections(R.id.openAccountSettings)

    /**
     * Contact us, with the user's details for the support requests it sends.
     */
    @JvmStatic
    fun openContactUs(userDetail: UserDeviceInfo): NavDirections = OpenContactUs(userDetail)

    private data class OpenContactUs(val userDetail: UserDeviceInfo) : NavDirections {
        override val actionId: Int
            get() = R.id.openContactUs

        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("userDetail", userDetail) }
    }
}
