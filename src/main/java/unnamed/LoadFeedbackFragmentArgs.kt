/*
 * Navigation directions to the load feedback destination that pack the device info and a type
 * string into the argument Bundle under the keys "userDetail" and "type".
 */
package unnamed

import au.com.jalreto.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections

import au.com.jalreto.domain.models.device.UserDeviceInfo

import java.io.Serializable

data class LoadFeedbackFragmentArgs(
    val userDetail: UserDeviceInfo,
    val type: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.loadFeedbackFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared class, not the instance, so every call takes the same
            // branch; Parcelable wins when both apply, and if neither applies, reading arguments
            // throws.
            if (Parcelable::class.java.isAssignableFrom(UserDeviceInfo::class.java)) {
                result.putParcelable("userDetail", this.userDetail as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserDeviceInfo::class.java)) {
                result.putSerializable("userDetail", this.userDetail as Serializable)
            } else {
                throw UnsupportedOperationException(UserDeviceInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("type", this.type)
            return result
        }

    override fun toString(): String = "LoadFeedbackFragment(userDetail=$userDetail, type=$type)"
}
