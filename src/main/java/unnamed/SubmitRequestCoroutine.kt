/*
 * Builds a submit request from the enabled flag, sends it through the owner's repository and
 * publishes the result to the owner's result state.
 */
package unnamed

class SubmitRequestCoroutine(private val owner: RequestController, private val enabled: Boolean) {
    suspend fun run() {
        val callback = owner.resultState
        val request = SubmitRequest(enabled, false)
        val o = owner.requestRepository.submit(request)
        callback.publish(o)
    }
}
