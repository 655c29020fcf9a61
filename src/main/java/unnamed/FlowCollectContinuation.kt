/*
 * Continuation record for DeviceInfoSource.load whose fields hold that function's locals and
 * progress across suspensions. On resume, invokeSuspend stores the raw result, marks state and
 * calls load again with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowCollectContinuation(
    @JvmField val deviceInfoSource: DeviceInfoSource,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField var source: DeviceInfoSource? = null
    @JvmField var stream: Any? = null
    @JvmField var collected: Serializable? = null
    @JvmField var owner: Any? = null
    @JvmField var collector: DeviceInfoItem? = null
    @JvmField var iterator: Iterator<*>? = null

    @JvmField var result: Any? = null
    @JvmField var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // the state machine reads the raw result value
        this.result = result.value
        // ORing in Int.MIN_VALUE sets only the top bit, so state 2 becomes Int.MIN_VALUE + 2 and
        // the low bits survive.
        this.state = this.state or Int.MIN_VALUE
        return deviceInfoSource.load(this)
    }
}
