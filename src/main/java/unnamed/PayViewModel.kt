package unnamed

class PayViewModel(
    eventMapper: ReactBridgeViewModel,
    val payRepo: PaymentMethodsRepository,
    val userProfileRepo: UserProfileRepo
) : BaseViewModel() {
    val eventBus = LoadingVisibilityObservable()

    val subscription: Subscription = eventMapper.eventFlow.subscribe()

    init {
        // runs PayViewModelInitBlock in the view model's scope
        CoroutineLaunchers.launch(ViewModelScopes.scopeOf(this), CoroutineDispatchers.background, PayViewModelInitBlock(this, null), 2)
    }

    /**
     * Cancels the eventFlow subscription taken at construction so it does not outlive the view
     * model.
     */
    override fun onCleared() {
        subscription.cancel(null)
    }
}
