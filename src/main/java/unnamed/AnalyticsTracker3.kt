package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.R
import au.com.jalreto.uicomponent.base.SvButton

/**
 * Screens shown over the activity as their own navigation graph, each under a back-stack name.
 */
object AnalyticsTracker3 {

    /**
     * Adds the graph [navGraphId], started with [args], to the activity's [containerId] over what
     * is shown there, on the back stack under [tag].
     */
    @JvmStatic
    fun showFragment(fragment: Fragment, tag: String, navGraphId: Int, args: Bundle?, containerId: Int = R.id.activity_main_container) {
        fragment.requireActivity().supportFragmentManager.beginTransaction()
            .addToBackStack(tag)
            .add(containerId, NavHostFragment.create(navGraphId, args), tag)
            .commit()
    }

    @JvmStatic
    fun navigate(fragment: Fragment, tag: String, navGraphId: Int, args: Bundle?) = showFragment(fragment, tag, navGraphId, args)

    /**
     * Closes the screen added under [tag] and what was added after it: the entry is popped from
     * the nearest fragment manager (the fragment's own, its parents', then the activity's) that
     * holds it. Nothing happens when none does.
     */
    @JvmStatic
    fun popBackStackTo(fragment: Fragment, tag: String) {
        var manager: FragmentManager? = fragment.parentFragmentManager
        var parent: Fragment? = fragment.parentFragment
        while (manager != null) {
            for (i in 0 until manager.backStackEntryCount) {
                if (manager.getBackStackEntryAt(i).name == tag) {
                    manager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    return
                }
            }
            manager = parent?.parentFragmentManager
            parent = parent?.parentFragment
        }
    }

    /**
     * Closes the screen opened under [tag], as [popBackStackTo]: the camera closes itself this way
     * once the selfie is taken or cancelled.
     */
    @JvmStatic
    fun trackScreen(fragment: Fragment, tag: String) = popBackStackTo(fragment, tag)

    /**
     * The button's loading spinner as the terms bindings set it; lightSpinner picks the light one.
     */
    @JvmStatic
    fun bindButtonLoading(button: SvButton, isLoading: Boolean?, lightSpinner: Boolean?) =
        ButtonBindings.setLoading(button, isLoading, lightSpinner)
}
