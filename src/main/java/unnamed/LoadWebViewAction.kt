/*
 * A navigation direction to the web view destination that carries a URL and an optional action bar
 * state. arguments builds the Bundle for that destination, and equals and hashCode compare both
 * values.
 */
package unnamed

import au.com.jalreto.R
import android.os.Bundle
import android.os.Parcelable

import au.com.jalreto.ui.home.models.ActionBarState

import java.io.Serializable
import androidx.navigation.NavDirections

class LoadWebViewAction(private val url: String, private val actionBarState: ActionBarState?) : NavDirections {

    override val actionId: Int get() = R.id.load_web_view

    override fun hashCode(): Int {
        var result = url.hashCode()
        // hashCode on a nullable receiver gives 0 for a null actionBarState, so equal pairs hash
        // alike.
        result = 31 * result + actionBarState.hashCode()
        return result
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("url", this.url)
        // Parcelable is checked first, then Serializable; if ActionBarState is neither, the key is
        // left out of the Bundle. A null state is stored as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(ActionBarState::class.java)) {
            result.putParcelable("actionBarState", this.actionBarState as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ActionBarState::class.java)) {
            result.putSerializable("actionBarState", this.actionBarState as Serializable?)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as LoadWebViewAction

        if (url != other.url) return false
        if (actionBarState != other.actionBarState) return false

        return true
    }

    override fun toString(): String {
        return "LoadWebView(url=$url, actionBarState=$actionBarState)"
    }
}
