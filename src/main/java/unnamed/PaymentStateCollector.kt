package unnamed

/** Unless the flow is already closed, awaits its value and emits it to the collector. */
class PaymentStateCollector(private val paymentFlow: PaymentFlowController) {

  suspend fun collect(collector: ValueCollector) {
    // A closed flow emits nothing; otherwise collect suspends until a value arrives.
    if (paymentFlow.flow.isClosed) return
    val value = paymentFlow.flow.awaitValue()
    collector.emit(value)
  }
}
