package unnamed

import au.com.jalreto.ui.home.HomeViewModel
import com.belnevio.MMEController

/**
 * Callable as a function; every session parameter is read from the view model's mmeConfig at call
 * time.
 */
class InitiateMmeSession(
    private val viewModel: HomeViewModel
) {
    operator fun invoke() {
        // Reports when no key data is available for the session
        viewModel.mmeConfig.keyBytes?.let { MMEController.getInstance().initiate(viewModel.appContext, viewModel.mmeConfig.accountId, it, viewModel.mmeConfig.applicationId, viewModel.mmeConfig.deviceId, InitiateCallback()) }
            ?: CrashReporter.report()
    }
}
