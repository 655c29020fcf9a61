/*
 * A function object handed to HomeViewModel handlers, where the mode fixed at construction decides
 * how each invoke call treats its argument. Modes 0 and 1 pass the argument to onLockResult as a
 * lock result wrapper. Other modes launch a best-price search in the background within the view
 * model's scope.
 */
package unnamed

import au.com.jalreto.domain.models.fuels.FindBestPriceRequest
import au.com.jalreto.domain.models.fuels.FuelPriceLock
import au.com.jalreto.ui.home.HomeViewModel

// Callback used by HomeViewModel: mode 0 stores the lock result, mode 1 refreshes the lock state,
// any other mode starts a best price search for the received request
class FuelPriceLockObserver(
    val viewModel: HomeViewModel,
    val lockState: ResultState<ResultWrapper<FuelPriceLock?>>,
    val mode: Int
) : (Any?) -> Unit {

    /**
     * Defaults mode to 0. Note that this constructor takes its arguments in the opposite order to
     * the primary one.
     */
    constructor(
        lockState: ResultState<ResultWrapper<FuelPriceLock?>>,
        viewModel: HomeViewModel
    ) : this(viewModel, lockState, 0)

    override fun invoke(p1: Any?) {
        when (mode) {
            // Precondition: in these modes the argument must be a ResultWrapper or null, or the
            // cast throws.
            0, 1 -> onLockResult(p1 as ResultWrapper<FuelPriceLock?>?)
            else -> {
                // Storing the returned job lets the view model hold the running search, replacing
                // any earlier reference.
                viewModel.findBestPriceJob = CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    CoroutineDispatchers.background,
                    FindBestPriceLambda(
                        viewModel,
                        p1 as FindBestPriceRequest,
                        lockState,
                        null
                    ),
                    2
                )
            }
        }
    }

    fun onLockResult(p1: ResultWrapper<FuelPriceLock?>?) {
        when (mode) {
            0 -> {
                lockState.setResult(p1)
                // A null wrapper, null data or null fuel type leaves lockedFuelTypeName null.
                viewModel.lockedFuelTypeName = p1?.data?.fuelType?.name
            }
            else -> {
                // Mode 1 ignores the received value and relaunches a refresh of the lock state.
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    null,
                    LockStateRefreshLambda(viewModel, lockState, null),
                    3
                )
            }
        }
    }
}
