/*
 * Supplies the fragment's viewModelFactory, reading it anew on each call.
 */
package unnamed

import au.com.jalreto.ui.home.fuels.FuelLockFragment

class FuelLockFragmentGetter(
    private val fragment: FuelLockFragment,
    private val param: Int
) : Function0<ViewModelFactory2> {
    override operator fun invoke(): ViewModelFactory2 = fragment.viewModelFactory
}
