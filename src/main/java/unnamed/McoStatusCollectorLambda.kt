/*
 * Collects fetchStoreUseCase's flow with a PapLocationHandler built from this view model and 3.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

private suspend fun McoScanViewModel.collectMcoStatus() {
    (fetchStoreUseCase.callWithArgs() as Flow<Any?>)
        .collect(PapLocationHandler(this, 3))
}
