/*
 * Suspends until the fragment's parent exists and is resumed, then calls popBackStackTo with the
 * fragment and the tag "MSALAuthFragment". The loop ends only that way or by cancellation during
 * delay.
 */
package unnamed

import au.com.jalreto.ui.start.auth.MSALAuthFragment
import kotlinx.coroutines.delay

suspend fun AuthFragmentResumeWaiter(fragment: MSALAuthFragment) {
    while(true) {
        val parentFragment = fragment.parentFragment
        if (parentFragment != null) {
            val isResumed = parentFragment.isResumed
            if (isResumed) {
                AnalyticsTracker3.popBackStackTo(fragment, "MSALAuthFragment");
                return;
            }
        }
        // Checks again every 100 ms until the parent fragment is resumed.
        delay(100L)
    }
}
