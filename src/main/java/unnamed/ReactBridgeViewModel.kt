package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ReactBridgeViewModel(val reactLogUseCase: ReactLogUseCase, val reactAnalyticsUseCase: ReactAnalyticsUseCase, val reactNativeHeaderUseCase: AttestationRequestFactory) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    /**
     * What the bridge hands to the app's payment screens.
     */
    class EventManager {
        /**
         * A payment action the checkout completed, with its payload.
         */
        data class EventAction(val payload: Any?)
    }

    val stateFlow = MutableSharedFlow<Selector>()

    /**
     * The messages for the checkout, in order; the React module hands each to JS.
     */
    val eventQueue = Channel<Selector>(Channel.UNLIMITED)
    val eventFlow = MutableSharedFlow<LogEvent>()

    fun handleData(data: LogEvent) {
        // UseCaseParams, GetHeader and SendLog are launched on the IO dispatcher. Every other
        // LogEvent is launched on the default dispatcher; Selector messages are queued in order.
        when (data) {
            is UseCaseParams -> launch(Dispatchers.IO) { reactAnalyticsUseCase.callWithArgs(data.action) }
            is GetHeader -> launch(Dispatchers.IO) { handleMessage(reactNativeHeaderUseCase.buildAttestationRequest(data)) }
            is SendLog -> launch(Dispatchers.IO) { reactLogUseCase.execute(arrayOf(data)) }
            else -> launch(Dispatchers.Default) { eventFlow.emit(data) }
        }
    }

    fun handleMessage(data: Selector) {
        eventQueue.trySend(data)
    }

    /**
     * Hands a message of the app's screens to the checkout, as handleMessage does.
     */
    fun acceptEvent(data: Selector) = handleMessage(data)

    /**
     * The same, as the Grabango shop names it.
     */
    fun dispatch(data: Selector) = handleMessage(data)

    /**
     * Posts a checkout message from the app on the event flow, as messages from the checkout are.
     */
    fun postSwiftRN(message: CheckoutEventType) {
        launch(Dispatchers.Default) { eventFlow.emit(ReactCheckoutEvent(message)) }
    }
}
