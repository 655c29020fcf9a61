package unnamed

class GrabangoCacheViewModel(
    private val deleteCacheGrabangoTrxUseCase: DeleteCacheGrabangoTrxUseCase,
    private val grabangoNotificationHandler: GrabangoNotificationFinder
) : BaseViewModel2() {
    private val _deleteEvents = LoadingVisibilityObservable()
    val deleteEvents: LoadingVisibilityObservable = _deleteEvents

    private val _errors = LoadingVisibilityObservable()
    val errors: LoadingVisibilityObservable = _errors

    init {
        // Runs once on creation on the IO dispatcher; only success emits on deleteEvents, and
        // failure emits nothing.
        viewModelScope.launch(CoroutineDispatchers.io) {
            deleteCacheGrabangoTrxUseCase.execute(GrabangoCacheRepository.Status.IDLE).onSuccess {
                _deleteEvents(Unit)
            }
        }
    }
}
