package unnamed

class SequenceProcessingLambda(private val owner: PreAuthViewModel) {
    suspend fun process(input: Continuation2) {
        val transaction = owner.getCachePapTrx.callWithArgs(arrayOfNulls<Unit?>(0))
        input.accept(transaction)
        // Deletion runs only after accept returns, so the cached transaction is passed on first.
        owner.deleteCachePapTrx.callWithArgs(arrayOfNulls<Unit?>(0))
    }
}
