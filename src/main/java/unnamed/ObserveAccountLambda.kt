/*
 * Signs out through the settings view model of the given fragment.
 */
package unnamed

import au.com.jalreto.ui.home.settings.account.AccountAndSettingsFragment

suspend fun ObserveAccountLambda(fragment: AccountAndSettingsFragment) {
    val settingsViewModel = fragment.settingsViewModel
    settingsViewModel.signOut()
}
