/*
 * Supplies the fragment's current viewModelFactory each time it is invoked, as a no-argument
 * function.
 */
package unnamed

import au.com.jalreto.ui.home.mco.GrabangoShopFragment

class GrabangoShopFragmentLambda(val fragment: GrabangoShopFragment,
                                 val index: Int) : Function0<ViewModelFactory2> {
    override fun invoke(): ViewModelFactory2 {
        return fragment.viewModelFactory
    }
}
