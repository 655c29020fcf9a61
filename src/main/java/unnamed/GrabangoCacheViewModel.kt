/*
 * Clears cached transactions when the view model is created and signals success through
 * deleteEvents.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class GrabangoCacheViewModel(
    private val deleteCacheGrabangoTrxUseCase: DeleteCacheGrabangoTrxUseCase,
    private val grabangoNotificationHandler: GrabangoNotificationFinder
) : BaseViewModel2() {
    private val _deleteEvents = LoadingVisibilityObservable<Unit>()
    val deleteEvents: LoadingVisibilityObservable<Unit> = _deleteEvents

    private val _errors = LoadingVisibilityObservable<Unit>()
    val errors: LoadingVisibilityObservable<Unit> = _errors

    init {
        // Runs on the io dispatcher. Only a successful deletion of IDLE entries posts a value, and
        // a failure posts nothing to either observable.
        viewModelScope.launch(CoroutineDispatchers.io) {
            deleteCacheGrabangoTrxUseCase.execute(GrabangoCacheRepository.Status.IDLE).onSuccess {
                _deleteEvents.postValue(Unit)
            }
        }
    }
}
