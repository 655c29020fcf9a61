package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import au.com.jalreto.ui.home.models.ActionBarState

/**
 * The page a web view screen loads, and the action bar it shows (none keeps the current one).
 */
data class WebViewFragmentArgs(
    val url: String,
    val actionBarState: ActionBarState? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            return WebViewFragmentArgs(url, bundle.getParcelable("actionBarState"))
        }
    }
}
