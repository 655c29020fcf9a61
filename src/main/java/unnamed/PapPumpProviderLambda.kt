/*
 * Reads the fragment's viewModelFactory on every call, so a factory assigned after this object is
 * built is still the one returned.
 */
package unnamed

import au.com.jalreto.ui.home.pap.PapSelectPumpFragment

// Supplies the fragment's view-model factory.
class PapPumpProviderLambda(val fragment: PapSelectPumpFragment, private val kind: Int) : () -> ViewModelFactory2 {
    override fun invoke(): ViewModelFactory2 {
        return fragment.viewModelFactory
    }
}
