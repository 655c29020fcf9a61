/*
 * Finds the restricted pump for the cached pump number, ignoring params; returns null when the
 * repository has no store info.
 */
package unnamed

import au.com.jalreto.domain.models.fuels.findRestrictedPump

class RestrictedPumpUseCase(
    private val papRepo: PapTransactionRepository
) : ArgumentHolder(CoroutineDispatchers.io) {

    override suspend fun callSuspend(params: Array<Any?>): Any? {
        val storeInfo = papRepo.storeInfo ?: return null
        return storeInfo.findRestrictedPump(papRepo.cachedPumpNumber)
    }
}
