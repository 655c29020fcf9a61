package unnamed

import androidx.lifecycle.MutableLiveData

class PayViewModel(
    eventMapper: ReactBridgeViewModel,
    val payRepo: PaymentMethodsRepository,
    val userProfileRepo: UserProfileRepo
) : BaseViewModel() {
    val eventBus = LoadingVisibilityObservable<Any?>()

    // The React view's actions (its add-card button), each handled once: a screen that comes
    // back gets no earlier action again.
    val actionEvents = SingleLiveEvent<GetActionComp>()
    val loadingIndicator = MutableLiveData<Boolean>()

    val subscription: Subscription = eventMapper.eventFlow.subscribe()

    init {
        // runs PayViewModelInitBlock in the view model's scope
        CoroutineLaunchers.launch(ViewModelScopes.scopeOf(this), CoroutineDispatchers.background, PayViewModelInitBlock(this, null), 2)
    }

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
