/*
 * Suspending callable that refreshes offers through the outer use case.
 */
package unnamed

class ProcessContinuation2(private val outer: OfferRefreshUseCase) {
    suspend operator fun invoke() = invokeSuspend()
    private suspend fun invokeSuspend() = outer.refreshOffers()
}
