package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.jalreto.R
import au.com.jalreto.ui.home.models.ActionBarState

/**
 * Opens the web view screen on [url] through the load_web_view action.
 */
data class WebViewUrlArgs(
    val url: String,
    val actionBarState: ActionBarState?
) : NavDirections {
    override val actionId: Int
        get() = R.id.load_web_view

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("url", url)
            putParcelable("actionBarState", actionBarState)
        }
}
