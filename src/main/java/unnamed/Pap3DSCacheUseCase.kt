/*
 * Use case on the IO dispatcher that keeps only the Pap3DSParam arguments and returns a cold flow
 * whose collection runs a Pap3DSResultCoroutine block.
 */
package unnamed

import au.com.jalreto.domain.models.pap.Pap3DSParam
import kotlinx.coroutines.flow.flow

class Pap3DSCacheUseCase(
    val payRepo: PaymentMethodsRepository,
    val cachePapTrxUseCase: PapTransactionStarter
) : ArgumentHolder(CoroutineDispatchers.io) {

    override suspend fun callSuspend(args: Array<Any?>): Any? {
        val block = Pap3DSResultCoroutine(args.filterIsInstance<Pap3DSParam>().toTypedArray(), this)
        return flow { block.invoke(this) }
    }
}
