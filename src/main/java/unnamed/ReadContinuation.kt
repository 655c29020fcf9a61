/*
 * Suspending step that logs a Google Pay event on the outer logger with a null argument.
 */
package unnamed

class ReadContinuation(private val outer: GooglePayEventLogger) {
    suspend fun invokeSuspend() = outer.logGooglePayEvent(null)
}
