/*
 * Forwards the owner view model's velocity repository into the given collector, by wrapping the
 * collector in a SuspendingAdapter and passing both to CacheRepository.collectInto.
 */
package unnamed

class PersistCollector(private val owner: VelocityTermsViewModel) {

    suspend fun collect(collector: Continuation2?) {
        val velocityFlow = owner.velocityData.repository
        val processFlow =
            SuspendingAdapter(
                collector, 8
            )
        CacheRepository.collectInto(velocityFlow, processFlow)
    }
}
