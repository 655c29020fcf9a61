/*
 * Holds the resumption state for DeviceInfoSource.loadDeviceInfo. Each resume stores the result,
 * sets the label's sign bit and re-enters loadDeviceInfo with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeviceInfoContinuation(
    val source: DeviceInfoSource,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    var cachedSource: DeviceInfoSource? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return source.loadDeviceInfo(this)
    }
}
