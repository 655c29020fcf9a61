/*
 * Navigation target for the link-velocity screen. The id is fixed, and the three optional strings
 * are passed as Bundle entries.
 */
package unnamed

import android.os.Bundle
import au.com.jalreto.R

/**
 * Navigation directions to the link-velocity destination with its arguments
 */
data class LinkVelocityDirections(
    val action: String?,
    val data: String?,
    val signature: String?
) : NavigationDirections {

    override val actionId: Int get() {
        return R.id.linkVelocity
    }

    /**
     * A new Bundle is built on each read, and a null value is stored as null under its key.
     */
    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("action", action)
            putString("data", data)
            putString("signature", signature)
        }
    }

    override fun toString(): String {
        return "LinkVelocity(action=$action, data=$data, signature=$signature)"
    }
}
