package unnamed

/**
 * Waits [delay], then emits [Unit] to the collector.
 */
class DelayedUpdateLambda(
    private val session: PapViewModel,
    private val delay: Long,
) : suspend (od2) -> Unit {

    override suspend fun invoke(collector: od2) {
        // Unit reaches the collector only after delayFor returns.
        delayFor(delay)

        collector.c(Unit)
    }
}
