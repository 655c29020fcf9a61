package unnamed

import au.com.jalreto.ui.home.settings.account.AccountAndSettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the account screen's profile again after a change was confirmed.
 */
class SettingsRefreshTask(
    private val fragment: AccountAndSettingsFragment,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.settingsViewModel.retrieveProfile()
    }
}
