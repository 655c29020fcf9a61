/*
 * Suspend callable whose invocation always throws NullPointerException.
 */
package unnamed

class StubSuspendLambda() {
  suspend operator fun invoke() {
    throw NullPointerException()
  }
}
