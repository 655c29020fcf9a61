package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.jalreto.R

/**
 * The navigation actions leaving the drive-away screen.
 */
object PapDriveAwayFragmentDirections {
    fun actionPapDriveAwayFragmentToNavigationMyLocation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_papDriveAwayFragment_to_navigation_my_location)
}
