/*
 * Supplies, as a zero-argument function, the back-stack entry of the home navigation graph, found
 * through the fragment's NavController.
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.navigation.NavBackStackEntry
import au.com.jalreto.R

class NavControllerLookup(
  private val fragment: Fragment,
  private val savedStateHandle: Int
) : Lambda<NavBackStackEntry>(0), Function0<NavBackStackEntry> {
  /**
   * getBackStackEntry throws when homeNavGraph is not on the back stack.
   */
  override fun invoke(): NavBackStackEntry =
    NavigationHelper.findNavController(fragment).getBackStackEntry(R.id.homeNavGraph)
}
