/*
 * Supplies the rewards fragment's view model factory; every value of which gives the same factory,
 * so the index has no effect on the result.
 */
package unnamed

import au.com.jalreto.ui.home.loyalty.RewardsFragment
import kotlin.jvm.functions.Function0

class RewardsFragmentGetter(private val fragment: RewardsFragment, private val which: Int)  : Function0<ViewModelFactory> {

    override fun invoke(): ViewModelFactory = when(which) {
        0 -> when(which) {
            0-> fragment.viewModelFactory
            else -> fragment.viewModelFactory
        }
        else ->  when(which) {
            0 -> fragment.viewModelFactory
            else -> fragment.viewModelFactory
        }
    }
}
