/*
 * Navigation directions for the loadWebView action carrying a URL and optional action-bar state;
 * arguments packs both into a fresh Bundle on each read.
 */
package unnamed

import au.com.jalreto.R
import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.ui.home.models.ActionBarState
import java.io.Serializable
import androidx.navigation.NavDirections

class LoadWebViewArgs2(
    val url: String,
    val actionBarState: ActionBarState?
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_loadWebView
    }

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("url", this.url)
        // The state goes in as Parcelable when its class implements it, else as Serializable; if
        // neither, no actionBarState key is written. A null state is still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(ActionBarState::class.java)) {
            bundle.putParcelable("actionBarState", this.actionBarState as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ActionBarState::class.java)) {
            bundle.putSerializable("actionBarState", this.actionBarState as Serializable?)
        }

        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadWebViewArgs2) return false
        if (this.url != other.url) return false
        if (this.actionBarState != other.actionBarState) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.url.hashCode()
        // A null state adds 0, so the hash equals 31 times the URL hash.
        result = 31 * result + (this.actionBarState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoadWebView(url=${this.url}, actionBarState=${this.actionBarState})"
    }
}
