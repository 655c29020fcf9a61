/*
 * Forwards each block and each descriptor request to the wrapped executor, wrapping the block in a
 * new suspend lambda.
 */
package unnamed

internal class DelegatingFlowCollector(delegate: BaseBlockExecutor) : BlockExecutor {
    val delegate: BlockExecutor = delegate

    override suspend fun execute(block: suspend (Any?) -> Any?): Any? =
        delegate.execute { block(it) }

    override fun descriptor(): ExecutorDescriptor = delegate.descriptor()
}
