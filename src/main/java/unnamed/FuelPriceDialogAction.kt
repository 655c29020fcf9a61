package unnamed

import au.com.jalreto.ui.home.fuels.FuelPriceFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The confirm action of the fuel price dialog: records the first lock, shows the loading overlay,
 * closes the dialog and asks for the lock (see [ConfirmFuelPriceLambda]).
 */
class FuelPriceDialogAction(
    private val fragment: FuelPriceFragment,
    private val dialog: CustomDialogFragment,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ConfirmFuelPriceLambda(fragment, dialog).invoke(scope)
}
