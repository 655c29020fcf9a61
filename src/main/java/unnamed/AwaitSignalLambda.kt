/*
 * Suspending callable that asks the owner's measurement manager to await a signal, passing null.
 */
package unnamed

class AwaitSignalLambda(private val owner: MeasurementClient) {
    suspend operator fun invoke() = invokeSuspend()
    private suspend fun invokeSuspend() {
        owner.measurementManager.awaitSignal(null)
    }
}
