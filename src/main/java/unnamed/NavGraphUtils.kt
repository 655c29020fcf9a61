package unnamed

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

/**
 * Lookups in navigation graphs.
 */
object NavGraphUtils {
    /** The destination the graph starts at, following nested graphs down to a screen. */
    @JvmStatic
    fun findStartDestination(graph: NavGraph): NavDestination = with(NavGraph) { graph.findStartDestination() }
}
