/*
 * Suspend lambda that records a rewards-tab tap through the given fragment's analytics tracker.
 */
package unnamed

import au.com.jalreto.ui.home.HomeFragment
import kotlinx.coroutines.CoroutineScope

internal class HomeFragmentLambda(
  private val fragment: HomeFragment,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope): Unit = fragment.analytics.track(event = RewardsTabTapEvent.INSTANCE)
}
