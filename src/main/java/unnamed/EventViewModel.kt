package unnamed

import au.com.jalreto.domain.models.mco.McoBarcodeScan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.produceIn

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
    val screenState: ReceiveChannel<Any?> = eventMapper.eventFlow.produceIn(ViewModelScopes.scopeOf(this))

    init {
        // Collection runs on the background dispatcher, inside this view model's scope.
        CoroutineLauncher.launch(
            ViewModelScopes.scopeOf(this),
            context = CoroutineDispatchers.background,
            block = FlowCollectLambda2(this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Back on the shop while its basket is submitted: the checkout is told the session was
     * cancelled.
     */
    fun onBackPress() {
        eventMapper.postSwiftRN(CompleteLink(ReactComplete.CancelSession))
    }

    /**
     * The shop leaves for another screen (add card, the landing page): the checkout is told, with
     * an empty action.
     */
    fun onNavigateAway() {
        submitEvent()
    }

    fun submitEvent() {
        eventMapper.handleData(GetActionComp("", ""))
    }

    /**
     * Hands a barcode the shop scanned to the checkout as a scan message.
     */
    fun onEvent(event: McoBarcodeScan) {
        eventMapper.handleData(ReactCheckoutEvent(Scan(event)))
    }

    override fun onCleared() {
        screenState.cancel(null)
    }
}
