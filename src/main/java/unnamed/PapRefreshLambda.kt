/*
 * Resets the owner's cached pump number by calling its use case with no arguments.
 */
package unnamed

class PapRefreshLambda(private val owner: PumpNumberViewModel)  {

    suspend operator fun invoke() {
        owner.resetCachePumpNumberUseCase(*arrayOf<Unit>())
    }

}
