/*
 * Lambda whose result depends on type. Type 0 builds an ActionBarState from the translated title
 * with flags true and false, and every other type returns the fragment's viewModelFactory.
 */
package unnamed

import au.com.jalreto.R
import au.com.jalreto.ui.home.mco.registration.McoRegistrationFragment
import au.com.jalreto.ui.home.models.ActionBarState
import kotlin.jvm.internal.Lambda

class McoRegistrationActionBarLambda(
    val fragment: McoRegistrationFragment,
    val type: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        // Types 1 to 3 and any unmatched value reach the same viewModelFactory result.
        when (this.type) {
            0 -> {
                val title = this.fragment.getString(R.string.my_offers_all_full)
                return ActionBarState(true, false, title)
            }
            1 -> {
                return this.fragment.viewModelFactory
            }
            2 -> {
                return this.fragment.viewModelFactory
            }
            3 -> return this.fragment.viewModelFactory
        }
        return this.fragment.viewModelFactory
    }
}
