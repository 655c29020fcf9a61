package unnamed

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Collects the [SessionManager]'s state flow and forwards its emissions to [scope].
 */
private suspend fun SessionManager.collectWalletState(scope: EmissionScope) {
    // Null states are dropped, and each repeated equal state is forwarded only once.
    stateFlow.filterNotNull().distinctUntilChanged().collect(ScopeCollector(scope, 4))
}
