/*
 * Collects the owner's velocity repository flow into the given collector through an Int adapter.
 */
package unnamed

class SessionStateCollector(private val owner: VelocityTermsViewModel) {
        suspend operator fun invoke(collector: Continuation2) {
            owner.velocityData.repository.collect(SuspendingAdapter<Int>(collector, 5))
        }
    }
