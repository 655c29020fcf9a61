/*
 * Builds and saves a PapTrx from the cart id in the first argument, the profile's customer id, two
 * timer lengths from remote config, and the cached store name and pump number. Any exception goes
 * to logWriter instead of the caller, and the call returns Unit either way.
 */
package unnamed

import au.com.jalreto.domain.models.pap.PapTrx

class PapTransactionStarter(
    private val papRepo: PapTransactionRepository,
    private val remoteConfigLoadUseCase: ConfigSyncScope,
    private val userProfileRepo: UserProfileRepo,
    private val logWriter: LogErrorsUseCase
): ArgumentHolder(CoroutineDispatchers.background)    {
    override suspend fun callSuspend(params: Array<Any?>): Any? {
        try {
            val cartId = (params[0] as String?)?: throw IllegalArgumentException("Unable to get cart id")
            val customerId = userProfileRepo.getCustomerId()?: throw IllegalStateException("Unable to get customer id")
            val remoteConfig = remoteConfigLoadUseCase.loadConfig()
            // Both timers are in minutes and default to 5 and 20 when the config or field is null;
            // for example, 5 gives now plus 300000 ms.
            val internalTimer = remoteConfig?.pap?.transactionInternalTimerMinutes?:5
            val expiryTimer = remoteConfig?.pap?.resultsExpiryPeriodMinutes?:20
            val papTrx = PapTrx(
                cartId,
                customerId,
                System.currentTimeMillis() + internalTimer * 60000L,
                expiryTimer * 60000L + System.currentTimeMillis(),
                papRepo.storeInfo?.name?:"",
                papRepo.cachedPumpNumber?:0
            )
            papRepo.saveTransaction(papTrx)
        }catch (e: Exception) {
            logWriter(e)
        }
        return Unit
    }
}
