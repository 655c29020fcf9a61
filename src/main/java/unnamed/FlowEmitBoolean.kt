/*
 * Emits the Boolean from the owner's mcoTermsCondRepo.isAccepted() to the collector.
 */
package unnamed

internal class FlowEmitBoolean(private val owner: ProfileViewModel) {
    suspend operator fun invoke(flowCollector: Continuation2) {
        flowCollector.emit(owner.mcoTermsCondRepo.isAccepted())
    }
}
