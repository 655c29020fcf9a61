/*
 * A navigator that sends activity destinations with an installed dynamic URI to
 * InstallManager.launch and hands every other back stack entry to the base navigator one at a
 * time.
 */
package unnamed

import androidx.fragment.app.k

@gq4("activity")
class InstallActivityNavigator(
    context: k,
    val installManager: InstallManager
) : f7(context) {
    private val packageName: String = context.packageName

    override fun a(): vo4 {
        return ActivityDestination(this)
    }

    override fun k_2(): d7 {
        return ActivityDestination(this)
    }

    override fun d(
        entries: List<ao4>,
        options: ep4?,
        navigatorExtras: fq4?
    ) {
        for (backStackEntry in entries) {
            val dest = backStackEntry.b
            val extras: InstallExtras? = (navigatorExtras as? InstallExtras)
            if (dest is ActivityDestination) {
                val dynamicUri = dest.dynamicUri
                if (dynamicUri != null) {
                    if (installManager.isInstalled(dynamicUri)) {
                        installManager.launch(backStackEntry, extras, dynamicUri)
                        continue
                    }
                }
            }
            // Reached when no install launch happened; InstallExtras are unwrapped to their inner
            // extras, while any other extras pass through unchanged.
            super.d(listOf(backStackEntry), options, if (extras != null) extras.extras else navigatorExtras)
        }
    }
}
