package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * A navigation by action id, without arguments.
 */
data class FeedbackNavAction(override val actionId: Int) : NavDirections {
    override val arguments: Bundle
        get() = Bundle()
}
