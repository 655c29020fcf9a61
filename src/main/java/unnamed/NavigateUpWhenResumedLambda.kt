package unnamed

import au.com.jalreto.ui.home.mco.completeprofile.McoRegisterBiometricsFragment
import kotlinx.coroutines.delay

// Waits until the parent fragment is resumed, then navigates up.
suspend fun McoRegisterBiometricsFragment.navigateUpWhenResumed() {
    // Polls every 100 ms with no upper bound, so only cancelling the coroutine ends the wait
    // early.
    while (true) {
        val parent = parentFragment
        if (parent != null && parent.isResumed) {
            navController.popBackStack()
            return
        }
        // wait until parent is resumed
        delay(100L)
    }
}
