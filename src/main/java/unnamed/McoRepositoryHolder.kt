package unnamed

import androidx.navigation.NavController

/**
 * Adds nothing to BaseViewModel2 except holding the McoRepository passed in.
 */
class McoRepositoryHolder(
    val mcoRepo: McoRepository
):BaseViewModel2() {

    /**
     * Goes back one step in [navController]; false when there is nothing to go back to.
     */
    fun navigateUp(navController: NavController) = navController.navigateUp()
}
