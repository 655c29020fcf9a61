package unnamed

import au.com.jalreto.domain.models.notification.FuelPriceLockNotification
import au.com.jalreto.ui.home.fuels.FuelSavingDialogFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The fuel-saving dialog's OK (CallbackLambda kind 7), launched in the dialog's lifecycle scope for
 * the savings notification it shows: leaves the dialog for home.
 */
class FuelSavingLaunchBlock(
    private val fragment: FuelSavingDialogFragment,
    private val notification: FuelPriceLockNotification?,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.leaveToHome()
    }
}
