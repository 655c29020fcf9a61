/*
 * Holds the resume state for a BiometricAuthHelper suspension. invokeSuspend derives a check value
 * from KeyProvider.currentKey(). Only when that value equals 2 does it store the result, set the
 * sign bit of label and resume through runStatic; otherwise it returns null.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ua.KeyProvider

internal class SuspendStateImpl(val owner: BiometricAuthHelper, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var stored: String? = null
    var resource: CloseableResource? = null
    var helper: BiometricAuthHelper? = null
    var pendingResult: Any? = null

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val check = 92882 % (KeyProvider.currentKey() xor 0x8ee9e2e1.toInt())
        var next: Any? = null
        if (check == 2) {
            pendingResult = `$result`
            label = label or Int.MIN_VALUE
            next = BiometricAuthHelper.runStatic(19443, owner, null as String?, this)
        }
        return next
    }
}
