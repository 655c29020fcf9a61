/*
 * Emits the held log event into the owner's event flow.
 */
package unnamed

class FlowCollectionLambda(private val owner: ReactBridgeViewModel, private val item: LogEvent) {
    suspend fun collectItem() {
        owner.eventFlow.emit(item)
    }
}
