package unnamed

/**
 * Runs on the IO dispatcher, takes only Unit parameters and returns Unit.
 */
class ConfigSyncAction internal constructor(
    private val configLocalDataSource: ConfigLocalDataSource,
    private val repository: AttestationRepository,
) : CoroutineAction<Unit, Unit>(CoroutineDispatchers.IO) {

    // No work is done here; the action only completes.
    override suspend fun execute(vararg params: Unit) {
    }
}
