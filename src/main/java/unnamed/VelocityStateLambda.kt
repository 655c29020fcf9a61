/*
 * Supplies what the Velocity fragment asks for, chosen by index. Index 0 builds the action bar
 * state titled with the Velocity state string, and any other index returns the fragment's view
 * model factory.
 */
package unnamed

import au.com.jalreto.ui.home.models.ActionBarState
import au.com.jalreto.ui.home.settings.velocity.VelocityFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import au.com.jalreto.R

class VelocityStateLambda(
    private val fragment: VelocityFragment,
    private val index: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any = when (index) {
        // getString needs the fragment attached to a context and throws IllegalStateException
        // otherwise.
        0    -> fragment.getString(R.string.title_velocity_state)
                    .let { title ->
                        ActionBarState(
                            false,
                            true,
                            title,
                            true
                        )
                    }
        else -> fragment.viewModelFactory
    }
}
