/*
 * Emits the suspend block's result for values[0] and values[1]; shorter arrays throw.
 */
package unnamed

class AsyncTripleBlock(
    private val block: suspend (Any?, Any?) -> Any?
) : suspend (SuspendAction, Array<Any?>) -> Unit {
    override suspend operator fun invoke(collector: SuspendAction, values: Array<Any?>) {
        collector.emit(block.invoke(values[0], values[1]))
    }
}
