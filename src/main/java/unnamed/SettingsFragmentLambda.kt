/*
 * Supplies values to a SettingsFragment by index: 0 builds an ActionBarState titled with the
 * home_more_title string, and any other index returns the fragment's viewModelFactory.
 */
package unnamed

import au.com.jalreto.ui.home.models.ActionBarState
import au.com.jalreto.ui.home.settings.SettingsFragment
import au.com.jalreto.R

class SettingsFragmentLambda(
    val fragment: SettingsFragment,
    val index: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val title =
                    fragment.getString(R.string.home_more_title)

                ActionBarState(
                    true,
                    false,
                    title
                )
            }

            // Index 1 and every unknown index give the same factory.
            1 -> fragment.viewModelFactory
            else -> fragment.viewModelFactory
        }
    }
}
