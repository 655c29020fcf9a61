/*
 * Waits 4000 ms, then runs LandingCarouselAdvance each time the fragment resumes and cancels it
 * when paused. start() suspends until the lifecycle is destroyed.
 */
package unnamed

import au.com.jalreto.ui.start.landing.LandingFragment
import androidx.lifecycle.Lifecycle.State as LifecycleState2
import androidx.lifecycle.repeatOnLifecycle

class LandingLifecycleCoroutine(private val fragment: LandingFragment) {
    suspend fun start() {
        DelayUtils.delay(4000L)
        fragment.lifecycle.repeatOnLifecycle(LifecycleState2.RESUMED, LandingCarouselAdvance(fragment))
    }
}
