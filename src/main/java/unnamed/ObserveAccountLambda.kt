package unnamed

import au.com.jalreto.ui.home.settings.account.AccountAndSettingsFragment

suspend fun ObserveAccountLambda(fragment: AccountAndSettingsFragment) {
    // The fragment's settingsViewModel must be a ProfileViewModel, or the cast throws.
    val settingsViewModel = fragment.settingsViewModel as ProfileViewModel
    settingsViewModel.signOut()
}
