/*
 * Navigation directions that carry three nullable strings to the auth screen. They expose a fixed
 * action id and pack action, data and signature into a Bundle under keys of the same names;
 * toString gives a readable form.
 */
package unnamed

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import au.com.jalreto.R

data class ActionLandingToMsalAuthDirections(
    public val `action`: String?,
    public val `data`: String?,
    public val `signature`: String?
) : NavDirections {
    @IdRes
    public override val actionId: Int = R.id.action_landingFragment_to_msalAuthFragment

    /**
     * A new Bundle is built on every read, so callers never share one, and null values are stored
     * as null entries.
     */
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("action", this.action)
        result.putString("data", this.data)
        result.putString("signature", this.signature)
        return result
    }

    public override fun toString(): String = buildString {
        append("ActionLandingFragmentToMsalAuthFragment(action=")
        append(this@ActionLandingToMsalAuthDirections.action)
        append(", data=")
        append(this@ActionLandingToMsalAuthDirections.data)
        append(", signature=")
        append(this@ActionLandingToMsalAuthDirections.signature)
        append(")")
    }
}
