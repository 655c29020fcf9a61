package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.jalreto.R
import au.com.jalreto.enums.InAppAction

/**
 * Opens the home screen with the in-app action it should run.
 */
data class InAppDirections(val inAppAction: InAppAction = InAppAction.UNKNOWN) : NavDirections {
    override val actionId: Int
        get() = R.id.home_fragment

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("inAppAction", inAppAction) }
}
