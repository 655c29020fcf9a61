package unnamed

class EventViewModel(
    val eventMapper: ReactBridgeViewModel,
    val userProfileRepo: UserProfileRepo
) : BaseViewModel2() {

    val pendingEvents = SingleLiveEvent<Any>()
    val uiResults = SingleLiveEvent<Any>()
    /**
     * Opened once at construction and cancelled in onCleared, so it does not outlive this view
     * model.
     */
    val screenState: EventChannel = eventMapper.eventFlow.openChannel()

    init {
        // Collection runs on the background dispatcher, inside this view model's scope.
        CoroutineLauncher.launch(
            ViewModelScopes.scopeOf(this),
            context = CoroutineDispatchers.background,
            block = FlowCollectLambda2(this, null)
        )
    }

    fun submitEvent() {
        eventMapper.handleData(GetActionComp("", ""))
    }

    override fun onCleared() {
        screenState.cancel(null)
    }
}
