/*
 * Clears the repository's cached cart id on the IO dispatcher and returns Unit.
 */
package unnamed

import kotlinx.coroutines.Dispatchers

class PapStateResetTask(
    val papRepo: PapTransactionRepository
) : ArgumentHolder(
    Dispatchers.IO
) {
    override suspend fun callSuspend(args: Array<Any?>): Any? {
        papRepo.cachedCartId = null
        return Unit
    }
}
