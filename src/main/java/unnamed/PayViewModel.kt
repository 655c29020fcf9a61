package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class PayViewModel(
    eventMapper: ReactBridgeViewModel,
    val payRepo: PaymentMethodsRepository,
    val userProfileRepo: UserProfileRepo
) : BaseViewModel() {
    val eventBus = LoadingVisibilityObservable<Any?>()
    val actionEvents = MutableLiveData<GetActionComp>()
    val loadingIndicator = MutableLiveData<Boolean>()

    /**
     * The React bridge's events, forwarded to eventBus, collected in the view model's scope; the
     * actions and loading states of the React view also go to their live data (ResultDispatcher's
     * payment-methods case), on the main thread.
     */
    val subscription: Job = CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), CoroutineDispatchers.background, {
        eventMapper.eventFlow.collect {
            eventBus.postValue(it)
            withContext(Dispatchers.Main) { ResultDispatcher(this@PayViewModel, 1).handleEvent(it) }
        }
    })

    /**
     * The shopper went to add a card: the payment methods show their loading indicator until the
     * React view reports the list again.
     */
    fun onAddCard() {
        loadingIndicator.value = true
    }

    /**
     * Cancels the eventFlow subscription taken at construction so it does not outlive the view
     * model.
     */
    override fun onCleared() {
        subscription.cancel(null)
    }
}
