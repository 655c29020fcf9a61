/*
 * Collects the view model's velocity data source into the given collector, wrapped in a
 * SuspendingAdapter.
 */
package unnamed

class FetchSuspendLambda3(
    val owner: VelocityBankingViewModel
) : suspend (FlowCollector3) -> Unit {

    override suspend fun invoke(collector: FlowCollector3) {
        val source = owner.velocityData.source
        val adapter = SuspendingAdapter(collector, 9)
        source.collect(adapter)
    }
}
