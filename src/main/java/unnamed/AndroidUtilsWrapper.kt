package unnamed

import android.app.Application
import android.content.Context

/**
 * The application, for work that needs a context outside any screen.
 */
class AndroidUtilsWrapper(val mainApp: Application) {
    val context: Context
        get() = mainApp
}
