/*
 * Navigation directions for the global load-email-change action. Each read of arguments builds a
 * new Bundle with the action, data and signature strings under keys of the same names, and null
 * values are stored as null.
 */
package unnamed

import au.com.jalreto.R
import android.os.Bundle
import androidx.navigation.NavDirections

data class LoadEmailChangeArgs(
    val action: String?,
    val data: String?,
    val signature: String?
) : NavDirections {

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("action", action)
            putString("data", data)
            putString("signature", signature)
        }

    override val actionId: Int
        get() = R.id.action_global_loadEmailChange

    override fun toString(): String =
        "LoadEmailChange(action=$action, data=$data, signature=$signature)"
}
