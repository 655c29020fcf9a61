package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.jalreto.R
import au.com.jalreto.domain.models.device.UserDeviceInfo

object ContactUsFragmentDirections {
    /**
     * Opens the feedback form for [userDetail] on the given feedback category.
     */
    @JvmStatic
    fun openFeedback(userDetail: UserDeviceInfo, type: String): NavDirections = OpenFeedback(userDetail, type)

    private data class OpenFeedback(val userDetail: UserDeviceInfo, val type: String) : NavDirections {
        override val actionId: Int
            get() = R.id.openFeedback

        override val arguments: Bundle
            get() = Bundle().apply {
                putParcelable("userDetail", userDetail)
                putString("type", type)
            }
    }
}
