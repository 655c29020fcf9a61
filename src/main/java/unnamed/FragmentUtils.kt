package unnamed

import androidx.fragment.app.Fragment

object FragmentUtils {

    /**
     * Closes the screen shown under the back-stack name [tag] (see [AnalyticsTracker3.popBackStackTo]).
     */
    @JvmStatic
    fun closeFragment(fragment: Fragment, tag: String) = AnalyticsTracker3.popBackStackTo(fragment, tag)
}
