package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View

object BrowserUtils {
    /**
     * Opens [link] in the browser from the tapped view's screen; an empty link opens nothing.
     */
    @JvmStatic
    fun openBrowserLinks(view: View, link: String) {
        if (link.isEmpty()) return
        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
