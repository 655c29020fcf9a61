/*
 * A coroutine continuation for a SensorReader call. It holds fields for the sensor manager,
 * listener, readings holder and pending result. On resumption it may store the result, set a flag
 * bit and re-enter SensorReader.dispatchStatic with itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.hardware.SensorManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ua.KeyProvider

class CallContinuation2(
    private val source: SensorReader,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var stateBits: Int = 0
    var holder: SensorReadings? = null
    var listener: SensorEventListener? = null
    var sensorManager: SensorManager? = null
    var pendingResult: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val os = arrayOf(result.value)
        // Only a computed value of 2 stores the result and re-enters the call; 0, 1 and every
        // other value return null.
        return when (75602 % (KeyProvider.key() xor 0x8EE9E2E1.toInt())) {
            0, 1 -> null
            2 -> {
                pendingResult = os[0]
                // Setting the sign bit leaves the lower bits of stateBits unchanged, and the
                // re-entered call can read it back from this object.
                stateBits = (stateBits or Integer.MIN_VALUE)
                SensorReader.dispatchStatic(76683, source, null, this)
            }
            else -> null
        }
    }
}
