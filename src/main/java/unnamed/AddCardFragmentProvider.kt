/*
 * Supplies the add-card fragment's view model factory on demand, reading it from the fragment on
 * each invoke.
 */
package unnamed

import au.com.jalreto.ui.home.settings.paymentmethods.add.AddCardFragment

class AddCardFragmentProvider(val fragment: AddCardFragment, val selector: Int) : Function0<ViewModelFactory2> {
    // Every selector yields the same factory.
    override fun invoke(): ViewModelFactory2 {
        return fragment.viewModelFactory
    }
}
