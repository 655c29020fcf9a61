/*
 * Emits the cached transaction to the input, then deletes the cache; deletion runs only after the
 * emit returns.
 */
package unnamed

class SequenceProcessingLambda(private val owner: PreAuthViewModel) {
    suspend fun process(input: Continuation2) {
        val transaction = owner.getCachePapTrxUseCase.callWithArgs(arrayOfNulls<Unit?>(0))
        input.emit(transaction)
        owner.deleteCachePapTrxUseCase.callWithArgs(arrayOfNulls<Unit?>(0))
    }
}
