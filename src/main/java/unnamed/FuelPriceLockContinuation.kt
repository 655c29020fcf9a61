/*
 * Suspending step that runs the outer notifier's fuel-lock notification processing.
 */
package unnamed

class FuelPriceLockContinuation(private val outer: FuelPriceLockNotifier) {
    suspend fun invokeSuspend() = outer.processFuelLockNotification()
}
