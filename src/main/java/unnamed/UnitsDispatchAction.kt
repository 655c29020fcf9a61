/*
 * Calls the handler's argument holder with an empty argument array.
 */
package unnamed

internal class UnitsDispatchAction(
    private val handler: PaymentFlowController,
) {
    suspend fun run() {
        handler.argumentHolder.callWithArgs(arrayOf())
    }

}
