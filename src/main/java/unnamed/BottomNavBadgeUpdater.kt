/*
 * Shows or hides the badge on one bottom navigation item, depending on a boolean preference read
 * through the home view model. When the preference is false, it launches a view-model coroutine on
 * the IO dispatcher, detaches the badge from the matching item's icon and drops the badge from the
 * menu view's badge map. When it is true, it creates or fetches the badge and marks it visible in
 * both its overriding and current state.
 */
package unnamed

import au.com.jalreto.databinding.FragmentHomeBinding
import au.com.jalreto.ui.home.HomeFragment

class BottomNavBadgeUpdater
    (private val fragment: HomeFragment) {

    suspend fun update() {

        val id = 2131362413

        // The `!!` means a null preference read throws a NullPointerException instead of taking
        // either branch.
        if (!fragment.homeViewModel.badgePreference.read(emptyArray<Boolean>())!!) {

            // removeBadge
            val viewModel = fragment.homeViewModel
            val scope = ViewModelScopes.of(viewModel)
            val dispatcher = CoroutineDispatchers.io
            // The coroutine runs in the view model's scope, and the badge removal below proceeds
            // right after this call.
            CoroutineLauncher.launch(scope, dispatcher, HomeBoolLambda(viewModel, null), 2)
            val navView = (fragment.viewBinding as FragmentHomeBinding).homeBottomNav
            val bottomNavigationView = navView.menuView
            val menuId = id
            NavMenuView.validateMenuItemId(menuId)
            val sparseArray = bottomNavigationView.badgeDrawables
            val badge = sparseArray.get(menuId)
            NavMenuView.validateMenuItemId(menuId)
            var item: NavItemView? = null
            val array = bottomNavigationView.buttons
            // This is a linear scan for the button whose id matches; if there are no buttons or
            // none matches, item stays null and no badge is detached from an icon.
            if (array != null) {
                var index = 0
                var found = false
                while (index < array.size) {
                    val menuItemImpl = array[index]
                    if (menuItemImpl.getId() == menuId) {
                        item = menuItemImpl
                        found = true
                        break
                    }
                    ++index
                }
                if (!found) {
                    item = null
                }
            }
            if (item != null) {
                item.tryRemoveBadgeFromAnchor(item.icon)
            }
            // The map entry is removed only when a badge existed for this id; the function returns
            // either way.
            if (badge != null) {
                sparseArray.remove(menuId)
                return
            }
        } else {
            // createOrGetBadge

            val badgeId = id
            val visible = true
            val bottomNavigationView1 = (fragment.viewBinding as FragmentHomeBinding).homeBottomNav
            val badgeDrawable = bottomNavigationView1.getOrCreateBadge(badgeId)
            val badgeState = badgeDrawable.state
            // Visibility is written to both the overriding and current state, then applied to the
            // drawable with setVisible(true, false), which does not restart any animation.
            badgeState.overriding.visible = visible
            badgeState.current.visible = visible
            badgeDrawable.setVisible(true, false)

            return
        }
        return
    }
}
