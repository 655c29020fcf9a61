/*
 * Navigation directions for the offers screen, whose one factory builds an argument-free action to
 * the home dialog.
 */
package au.com.jalreto.ui.home.offers

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.jalreto.R

class OffersFragmentDirections private constructor() {
    companion object {
        fun actionToHomeDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_to_home_dialog)
    }
}
