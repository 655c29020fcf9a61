package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

class SyncCollectorJob(
    private val repository: EventManager,
    private val source: GetHeader,
) {

    // Loads the header for the source and hands the result to the collector.
    suspend operator fun invoke(coroutineScope: TaskScope) {
        val collector: MutableSharedFlow<Selector> = repository.stateFlow

        // Emits once per call, only after the header is built; if building throws, nothing is emitted.
        val result = repository.reactNativeHeaderUseCase.buildAttestationRequest(source)

        collector.emit(result)
    }
}
