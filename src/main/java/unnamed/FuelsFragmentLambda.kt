/*
 * A zero-argument function object returning the fragment's viewModelFactory; every index yields
 * that same factory.
 */
package unnamed

import au.com.jalreto.ui.home.fuels.FuelsFragment
import kotlin.jvm.internal.Lambda

class FuelsFragmentLambda(
    val fragment: FuelsFragment,
    val index: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            0 -> fragment.viewModelFactory
            else -> fragment.viewModelFactory
        }
    }
}
