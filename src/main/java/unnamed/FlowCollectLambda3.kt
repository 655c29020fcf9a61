/*
 * Opens mapper as a channel in the given scope and passes it, with sink, to
 * DataFetcher.emitAllFrom.
 */
package unnamed

class FlowCollectLambda3(
    private val sink: SuspendAction,
    private val mapper: ChannelFlowSource<*>
) {
    suspend operator fun invoke(scope: CoroutineHost) {
        val collection = mapper.produceIn(scope)
        DataFetcher.emitAllFrom(sink, collection, true)
    }
}
