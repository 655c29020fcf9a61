/*
 * Predicate that is true only for the exact target instance, and never for pending or idle
 * targets.
 */
package unnamed

class IdentityFilterLambda(val target: ScreenState) : suspend (ScreenState) -> Boolean {
  override suspend fun invoke(candidate: ScreenState): Boolean {
    val value = when {
      target is PendingScreenState || target is IdleScreenState -> false
      candidate === target -> true
      else -> false
    }
    return value
  }
}
