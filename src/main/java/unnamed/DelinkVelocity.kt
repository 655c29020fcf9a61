/*
 * Navigation directions for the delink action that pass the action, data and signature strings,
 * each possibly null, as arguments.
 */
package unnamed

import android.os.Bundle
import au.com.jalreto.R
import androidx.navigation.NavDirections

data class DelinkVelocity(
        val action: String?,
        val data: String?,
        val signature: String?
) : NavDirections {
    override val actionId: Int get() = R.id.action_delink_velocity

    /**
     * A new bundle is built on every read.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("action", this.action)
        result.putString("data", this.data)
        result.putString("signature", this.signature)
        return result
    }
}
