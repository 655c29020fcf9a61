/*
 * When invoked, runs the view model's delete-cache use case with an empty argument array.
 */
package unnamed

class QueueFlushLambda(private val owner: PapViewModel) {
    suspend operator fun invoke() {
        owner.deleteCachePapTrxUseCase.callWithArgs(arrayOf<Any>())
    }
}
