package unnamed

import au.com.jalreto.domain.models.errors.SvLogger
import au.com.jalreto.ui.MainActivity

/**
 * Acts in the activity on the events the home view model sends it. kind 9: an error is shown on
 * the error screen.
 */
internal class HomeEventHandler(private val activity: MainActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (event is SvLogger) {
            activity.navigateToError(event)
        }
    }
}
