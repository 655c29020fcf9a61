/*
 * Navigation directions to the web view destination, which carry a URL and an optional action bar
 * state in the destination's argument Bundle.
 */
package unnamed

import android.os.Bundle
import au.com.jalreto.R
import android.os.Parcelable

import au.com.jalreto.ui.home.models.ActionBarState

import java.io.Serializable
import androidx.navigation.NavDirections

data class LoadWebViewArgs(
    val url: String,
    val actionBarState: ActionBarState?
) : NavDirections {

    override val actionId: Int
        get() = R.id.loadWebView

    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("url", url)
            // The Bundle method is chosen by the type hierarchy of ActionBarState, with Parcelable
            // tried before Serializable; if it is neither, only "url" is stored. A null state is
            // stored as a null entry.
            if (Parcelable::class.java.isAssignableFrom(ActionBarState::class.java)) {
                putParcelable("actionBarState", actionBarState as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ActionBarState::class.java)) {
                putSerializable("actionBarState", actionBarState as Serializable?)
            }
        }
    }

    override fun toString(): String =
        "LoadWebView(url=" + url + ", actionBarState=" + actionBarState + ")"
}
