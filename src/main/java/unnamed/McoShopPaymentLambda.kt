/*
 * Runs the use case, prepares its flow and forwards every value into the collector.
 */
package unnamed

class McoShopPaymentLambda(val source: McoShopPaymentSource) : suspend (DataCollector) -> Unit {
    override suspend fun invoke(collector: DataCollector) {
        val flow = source.useCase.execute() as DataFlow
        prepareFlow(flow).collect(ForwardingCollector(collector, 0))
    }
}
