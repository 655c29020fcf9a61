/*
 * Forwards one RequestArg, carrying isForceRequest and true, to the coordinator's
 * argumentHolder.callWithArgs when invoked.
 */
package unnamed

class RequestSubmitLambda(
    private val panelRequestCoordinator: ViewModelHolder,
    private val isForceRequest: Boolean
) {
    suspend operator fun invoke() {
        val args = arrayOf(RequestArg(isForceRequest, true))
        panelRequestCoordinator.argumentHolder.callWithArgs(*args)
    }
}
