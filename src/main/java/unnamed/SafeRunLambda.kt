/*
 * Runs the owner's block with its stage and the caller's context, then the owner's callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SafeRunLambda(
        private val owner: PollingOwner
) {
  suspend operator fun invoke(item: CoroutineScope) {
    owner.block(BlockScope(owner.stage, item.coroutineContext))
    owner.callback()
  }
}
