/*
 * A zero-argument function object whose result depends on kind. Kind 1 builds a PermissionManager
 * from a fragment action and a denial callback, registers it as an observer of the fragment
 * lifecycle and returns it; every other kind returns the fragment's viewModelFactory.
 */
package unnamed

import au.com.jalreto.permission.PermissionManager
import au.com.jalreto.ui.home.mco.McoOptionsFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class McoOptionsPermissionLambda(
    @JvmField val fragment: McoOptionsFragment,
    @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val fragment = this.fragment
        val kind = this.kind
        return when (kind) {
            0 -> {
                // Both arms of this inner when yield viewModelFactory, so the result is the same
                // whatever kind holds.
                val factory = when (kind) {
                    0 -> fragment.viewModelFactory
                    else -> fragment.viewModelFactory
                }
                factory
            }
            1 -> {
                val fragmentActionLambda = FragmentActionLambda(fragment, 5)
                val permissionDeniedCallback = PermissionDeniedCallback(fragment, 0)
                @Suppress("UNCHECKED_CAST")
                val pm = PermissionManager(fragmentActionLambda as (String) -> Boolean, permissionDeniedCallback)
                val lifecycle = fragment.lifecycle
                lifecycle.addObserver(pm)
                pm
            }
            else -> {
                val factory = when (kind) {
                    0 -> fragment.viewModelFactory
                    else -> fragment.viewModelFactory
                }
                factory
            }
        }
    }

}
