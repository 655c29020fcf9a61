package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import au.com.jalreto.R

/**
 * Shows the offer and reward details graph in the activity's container [containerId], over what
 * is shown there. It goes on the back stack under [fragmentTag], so closing pops that entry.
 */
fun Fragment.navigateToFragment(fragmentTag: String, containerId: Int, args: Bundle) {
    AnalyticsTracker3.showFragment(this, fragmentTag, R.navigation.navigation_rewards_offer_details, args, containerId)
}

/**
 * Opens the offer and reward details screen ([id]: its destination, or the action leading to it)
 * with [args], over the activity under the back-stack name [tag], as [AnalyticsTracker3.showFragment].
 */
fun Fragment.navigateTo(tag: String, id: Int, args: Bundle) {
    AnalyticsTracker3.showFragment(this, tag, R.navigation.navigation_rewards_offer_details, args)
}

fun Fragment.showFragment(tag: String, id: Int, args: Bundle) = navigateTo(tag, id, args)

/**
 * A bundle of the given key/value pairs.
 */
fun bundleFromPairs(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
