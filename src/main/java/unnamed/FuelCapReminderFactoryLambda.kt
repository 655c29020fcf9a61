/*
 * Supplies a fragment's ViewModelFactory2 lazily; every kind value returns the same
 * fragment.viewModelFactory.
 */
package unnamed

import au.com.jalreto.ui.home.fuels.FuelCapReminderFragment

class FuelCapReminderFactoryLambda (private val kind: Int, private val fragment: FuelCapReminderFragment) : () -> ViewModelFactory2 {
override fun invoke(): ViewModelFactory2 {
 return when (kind) {
 0 -> fragment.viewModelFactory
 else -> fragment.viewModelFactory
 }
 }
}
