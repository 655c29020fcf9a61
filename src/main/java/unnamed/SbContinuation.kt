@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("ControlFlowWithEmptyBody")
internal class SbContinuation(

    @JvmField
    val owner: BeaconScanCallback,


    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {
    // Receiver kept across suspension.
    @JvmField
    var savedOwner: BeaconScanCallback? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        // Every resume calls handleBeaconData with null data.
        return suspend { owner.handleBeaconData(null) }.startCoroutineUninterceptedOrReturn(this)
    }
}
