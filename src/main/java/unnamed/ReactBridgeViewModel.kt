package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ReactBridgeViewModel(val reactLogUseCase: ReactLogUseCase, val reactAnalyticsUseCase: ReactAnalyticsUseCase, val reactNativeHeaderUseCase: AttestationRequestFactory) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = im4.a() + x31.b

    val stateFlow = yp1.a()
    val eventFlow = yp1.a()

    fun handleData(data: LogEvent) {
        // UseCaseParams, GetHeader and SendLog are launched on x31.c. Every other LogEvent, like
        // every Selector message, is launched on x31.d.
        when (data) {
            is UseCaseParams -> ak2.n(this, x31.c, UseCaseParamsBlock(this, data, null), 2)
            is GetHeader -> ak2.n(this, x31.c, GetHeaderBlock(this, data, null), 2)
            is SendLog -> ak2.n(this, x31.c, SendLogBlock(this, data, null), 2)
            else -> ak2.n(this, x31.d, LogEventBlock(this, data, null), 2)
        }
    }

    fun handleMessage(data: Selector) {
        ak2.n(this, x31.d, SelectorBlock(this, data, null), 2)
    }
}
