package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.jalreto.R

/**
 * The Pay & Go router's way on to its other screens (McoFeatureRouterLambda kinds 1 to 3), with
 * the two flags each kind sets. No graph of this version holds the action: the screens it leads
 * to have no class here.
 */
data class McoRouteAction(
    val firstFlag: Boolean,
    val secondFlag: Boolean
) : NavDirections {
    override val actionId: Int = R.id.mcoRouteAction

    /**
     * Each flag goes into the bundle under its own name.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("firstFlag", firstFlag)
            putBoolean("secondFlag", secondFlag)
        }
}
