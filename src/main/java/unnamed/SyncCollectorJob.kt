package unnamed

class SyncCollectorJob(
    private val repository: EventManager,
    private val source: GetHeader,
) {

    // Loads the header for the source and hands the result to the collector.
    suspend operator fun invoke(coroutineScope: TaskScope) {
        val collector: StateCollector = repository.stateFlow

        // Emits once per call, only after load returns; if load throws, nothing is emitted.
        val result = repository.reactNativeHeaderUseCase.load(arrayOf(source))

        collector.emit(result)
    }
}
