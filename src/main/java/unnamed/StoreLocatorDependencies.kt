/*
 * Holds what a view model lookup for the store locator needs: the fragment, an optional factory
 * provider and a null extras provider.
 */
package unnamed

import androidx.fragment.app.Fragment
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorFragment

class StoreLocatorDependencies(
    fragment: StoreLocatorFragment,
    viewModelFactoryProvider: ViewModelFactoryLambda? = null
) : ResolutionLauncherProvider() {

    val fragment: Fragment = fragment
    val viewModelFactoryProvider: Function0<*>? = viewModelFactoryProvider
    val extrasProvider: Function0<*>? = null
}
