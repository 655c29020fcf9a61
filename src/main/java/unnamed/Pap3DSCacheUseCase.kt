package unnamed

import au.com.jalreto.domain.models.pap.Pap3DSParam

class Pap3DSCacheUseCase(
    val payRepo: PaymentMethodsRepository,
    val cachePapTrxUseCase: PapTransactionStarter
) : ArgumentHolder(CoroutineDispatchers.io) {

    /**
     * This returns a result flow over Pap3DSResultCoroutine, which is built from these args and
     * this use case.
     */
    override suspend fun callSuspend(args: Array<out Pap3DSParam>): Any {
        val block = Pap3DSResultCoroutine(args, this, null)
        return FlowUtils.asResultFlow(BlockFlow(block))
    }
}
