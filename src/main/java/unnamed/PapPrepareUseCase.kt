package unnamed

import au.com.jalreto.domain.models.pap.PapPrepareParam
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Prepares a pay-at-pump cart at the store: the result is a flow that emits the loading state,
 * then the prepared cart or the error (see [PapPrepareCoroutine]). The call runs on the io
 * dispatcher.
 */
class PapPrepareUseCase(val api: SyviRiaApi) : ArgumentHolder(CoroutineDispatchers.io) {

    override suspend fun callSuspend(args: Array<Any?>): Any? {
        val params = args.filterIsInstance<PapPrepareParam>().toTypedArray()
        return flow { PapPrepareCoroutine(params, this@PapPrepareUseCase).invoke(this) }
            .flowOn(CoroutineDispatchers.io)
    }
}
