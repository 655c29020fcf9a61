/*
 * Coroutine body that switches the home screen to its notifications tab by selecting that
 * bottom-navigation item, then navigates with a fixed action.
 */
package unnamed

import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentHomeBinding
import au.com.jalreto.ui.home.HomeFragment

class HomeNavigationLambda(
    private val fragment: HomeFragment
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        (fragment.viewBinding as FragmentHomeBinding).homeBottomNav.selectedItemId = R.id.menuNotifications
        fragment.navigate(NavAction(2131362524))
    }
}
