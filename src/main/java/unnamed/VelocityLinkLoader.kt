package unnamed

import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.R
import au.com.jalreto.ui.home.HomeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Opens the Velocity screen for the "more-velocity" link: the "more" tab, then its Velocity row's
 * destination. The views are changed on the main thread.
 */
class VelocityLinkLoader(
    private val fragment: HomeFragment,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(CoroutineDispatchers.main) {
        fragment.viewBinding.homeBottomNav.selectedItemId = R.id.homeTabShouldI
        fragment.childFragmentManager.fragments.filterIsInstance<NavHostFragment>()
            .first { it.navController.graph.id == R.id.homeTabShouldI }
            .navController.navigate(R.id.openVelocity)
    }
}
