/*
 * Collects velocityData from the owner's repository, passing each value to a
 * ValueTransformerChain.
 */
package unnamed

class ObserveFlowLambda(private val owner: VelocityViewModel) {
    suspend fun invoke(item: Continuation2) {
        owner.velocityRepository.velocityData.collect(
                ValueTransformerChain(owner, item, 2))
    }
}
