/*
 * Handles a Grabango in-app action on the home screen. It first returns the bottom navigation to
 * the home tab and waits for its flow, then opens the success or failure screen unless that screen
 * is already current. An action in neither group does nothing after the tab switch.
 */
package unnamed

import android.os.Bundle
import au.com.jalreto.R
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.HomeFragment
import kotlinx.coroutines.flow.first

suspend fun handleInAppAction(fragment: HomeFragment, action: InAppAction) {
    if (fragment.viewBinding.homeBottomNav.selectedItemId != R.id.tab_home) {
        fragment.viewModel.bottomNavFlag.set(false)
        fragment.viewBinding.homeBottomNav.selectedItemId = R.id.tab_home
        // Suspends until bottomNavFlow emits a value that booleanSuspendLambda accepts, so
        // navigation starts only after the tab change has been handled.
        fragment.viewModel.bottomNavFlow.first(booleanSuspendLambda)
    }
    val success = action == InAppAction.SHOW_GRABANGO_SUCCESS || action == InAppAction.SHOW_PRE_AUTH_GRABANGO_SUCCESS
    val failure = action == InAppAction.SHOW_GRABANGO_FAILURE || action == InAppAction.SHOW_PRE_AUTH_GRABANGO_FAILURE
    if (success) {
        val current = fragment.navController.currentDestination()
        if (current == null || current.id != R.id.navigation_scan_pay) {
            fragment.navController.navigate(
                R.id.actionToGrabangoSuccessFragment,
                Bundle().apply {
                    putSerializable("action", action)
                    putInt("destination", -1)
                },
                null, null
            )
            return
        }
    }
    if (failure) {
        val current = fragment.navController.currentDestination()
        if (current == null || current.id != R.id.navigation_scan_pay_failure) {
            fragment.viewModel.setLoading(false)
            // The failure screen gets the current destination id, or -1 when there is none. The
            // success path always passes -1.
            val backStackId = fragment.navController.currentDestination()?.id ?: -1
            fragment.navController.navigate(
                R.id.actionToGrabangoFailedFragment,
                Bundle().apply {
                    putSerializable("action", action)
                    putInt("destination", backStackId)
                },
                null, null
            )
        }
    }
}
