/*
 * Passes the stored int as a one-element array to the cache use case.
 */
package unnamed

class EmitIntLambda(
    private val holder: PreAuthAmountViewModel,
    private val value: Int
) {

    suspend fun invoke() {
        holder.cachePreAuthSelectedAmountUseCase.callWithArgs(arrayOf(value))
    }
}
