/*
 * Predicate that is true for nodes whose id has no entry in backStackStates; every mode gives the
 * same result.
 */
package unnamed

class NavDestinationFilter(
    val controller: NavController2,
    val mode: Int
) : Function1<NavNode, Boolean> {

    override operator fun invoke(destination: NavNode): Boolean {
        return when (mode) {
            0 -> !controller.backStackStates.containsKey(destination.id)
            else -> !controller.backStackStates.containsKey(destination.id)
        }
    }
}
