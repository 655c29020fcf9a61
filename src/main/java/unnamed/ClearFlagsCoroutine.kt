/*
 * Runs the owner's velocityApiUseCase with all three arguments false.
 */
package unnamed

class ClearFlagsCoroutine(
    private val owner: GoogleWalletViewModel
) {
    suspend operator fun invoke(coroutineScope: TaskScope) {
        owner.velocityApiUseCase.execute(false, false, false)
    }
}
