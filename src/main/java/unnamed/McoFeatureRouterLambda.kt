/*
 * Navigation callback for McoFeatureRouterFragment that ignores its Unit argument and picks a
 * destination by the kind fixed at construction.
 */
package unnamed

import au.com.jalreto.ui.home.mco.McoFeatureRouterFragment
import au.com.jalreto.R

class McoFeatureRouterLambda(private val fragment: McoFeatureRouterFragment, private val kind: Int) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        // Kind 0 goes to the R.id.loadPayngoOptions destination. Kinds 1 and 2 and any other kind
        // route through McoRouteAction with the flag pairs (true, true), (false, true) and (true,
        // false).
        when (kind) {
            0 -> {
                fragment.navigate(FeedbackNavAction(R.id.loadPayngoOptions))
            }
            1 -> {
                fragment.navigate(McoRouteAction(true, true))
            }
            2 -> {
                fragment.navigate(McoRouteAction(false, true))
            }
            else -> {
                fragment.navigate(McoRouteAction(true, false))
            }
        }
    }
}
