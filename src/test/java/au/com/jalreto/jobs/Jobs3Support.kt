package au.com.jalreto.jobs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.R
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.MainActivity
import au.com.jalreto.ui.home.HomeFragment
import org.robolectric.shadows.ShadowLooper
import unnamed.InAppDirections

/** Steps of the jobs3 tests: home and its "more" tab. */
internal object Jobs3 : JobSteps() {
    fun home(activity: MainActivity): HomeFragment {
        activity.navController.navigate(InAppDirections(InAppAction.GOTO_FPL))
        ShadowLooper.idleMainLooper()
        return current(activity) as HomeFragment
    }

    /** Home, then the "more" tab of the bottom navigation (settings). */
    fun more(activity: MainActivity): Fragment {
        val home = home(activity)
        activity.findViewById<View>(R.id.homeTabShouldI).performClick()
        ShadowLooper.idleMainLooper()
        return tab(home)!!
    }

    /** The nav controller of the "more" tab (navigation_shouldi, the third tab host). */
    fun moreNav(home: HomeFragment): NavController =
        (home.childFragmentManager.findFragmentByTag("bottomNavigation#2") as NavHostFragment).navController

    /** The fragment shown in the "more" tab of HomeFragment. */
    fun tab(home: HomeFragment): Fragment? = tabFragment(home, 2)
}
