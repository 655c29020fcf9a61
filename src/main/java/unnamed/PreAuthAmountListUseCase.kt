package unnamed

/**
 * The pre-authorisation amounts to choose from, as the app config lists them (empty when the
 * config has none).
 */
class PreAuthAmountListUseCase(val configSource: ConfigSyncScope) :
    ArgumentHolder(CoroutineDispatchers.io) {

    override suspend fun callSuspend(args: Array<Any?>): Any? =
        configSource.loadConfig().pap?.preAuthorisationAmounts ?: emptyList<Int>()
}
