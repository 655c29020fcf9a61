/*
 * Continuation for DeviceLogUploader.sendDeviceLogs. On resume it records the result, flags label
 * and calls back into sendDeviceLogs.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SendDeviceLogsContinuation(
    private val `$owner`: DeviceLogUploader,
    `$completion`: Continuation<Any?>?
) : ContinuationImpl(`$completion`) {
    var firstArg: String? = null
    var secondArg: String? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        label = label or Int.MIN_VALUE
        // null takes the place of the first argument, and this continuation carries the resumed
        // state.
        return `$owner`.sendDeviceLogs(null, this)
    }
}
