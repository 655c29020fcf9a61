/*
 * Navigation directions to a web view screen that carry a URL and an optional action bar state,
 * pack them into a Bundle under fixed keys and compare by value.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.ui.home.models.ActionBarState
import java.io.Serializable
import androidx.navigation.NavDirections
import au.com.jalreto.R

class ActionFuelsToWebViewArgs(
    val url: String,
    val actionBarState: ActionBarState?
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_fuelsFragment_to_webViewFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("url", this.url)

        // The check is made on the declared class, not the value, so a null actionBarState is
        // still written under its key; if ActionBarState were neither Parcelable nor Serializable,
        // no actionBarState entry would be written.
        val isParcelableAbr = Parcelable::class.java.isAssignableFrom(ActionBarState::class.java)

        when {
            isParcelableAbr -> result.putParcelable("actionBarState", actionBarState as Parcelable?)
            Serializable::class.java.isAssignableFrom(ActionBarState::class.java) ->
                result.putSerializable("actionBarState", actionBarState as Serializable?)
        }

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionFuelsToWebViewArgs) return false
        if (url != other.url) return false
        return actionBarState == other.actionBarState
    }

    /**
     * Combines both fields as equals does, so equal objects share a hash; a null actionBarState
     * contributes 0.
     */
    override fun hashCode(): Int = (url.hashCode() * 31) + (actionBarState?.hashCode() ?: 0)

    override fun toString(): String = "ActionFuelsFragmentToWebViewFragment(url=$url, actionBarState=$actionBarState)"
}
