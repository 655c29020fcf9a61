/*
 * Waits the callback's delay, then cancels and clears its job once the state is no longer active.
 */
package unnamed

class PollingCoroutine(private val callback: PollingCallback)  : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?): Unit = with(callback) {
        DelayUtils.delay(delayMillis)
        if (!state.isActive()) {
            job?.cancel(null)
            job = null
        }
    }
}
