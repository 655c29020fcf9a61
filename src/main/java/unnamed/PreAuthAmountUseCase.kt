package unnamed

/**
 * The pre-authorisation amount of the current pay-at-pump session: the one chosen, else the
 * config's default amount (null when neither is there). Called with an amount, it keeps that one
 * first (PapAuthorizeLambda hands over the amount it pre-authorises).
 */
class PreAuthAmountUseCase(
    private val papRepo: PapTransactionRepository,
    private val configSource: ConfigSyncScope,
) : ArgumentHolder(CoroutineDispatchers.io) {

    override suspend fun callSuspend(args: Array<Any?>): Any? {
        (args.firstOrNull() as Int?)?.let { papRepo.selectedAmount = it }
        return selectedAmount()
    }

    fun selectedAmount(): Int? = papRepo.selectedAmount ?: configSource.loadConfig().pap?.preAuthorisationDefaultAmount
}
