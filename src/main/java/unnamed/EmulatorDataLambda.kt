/*
 * Coroutine body that lazily builds an EmulatorData object on the detector and returns it. Every
 * override passes a selector to dispatch, which picks a branch from the selector's remainder
 * against a runtime value from KeyProvider. Branch 2 builds a new instance on the same detector
 * with the given continuation. Branch 4 does that through create and then runs invokeSuspend.
 * Branch 3 forwards its two arguments under another selector, and branch 5 checks the result and
 * returns the detector's data. Any other remainder returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.belnevio.sse.models.EmulatorData
import guard.KeyProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class EmulatorDataLambda(
    @JvmField val detector: EmulatorDetector,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // Every entry point is routed through here; the branch depends on the runtime key
    fun dispatch(selector: Int, vararg args: Any?): Any? {
        // The divisor is only known at run time, so which branch a selector reaches depends on the
        // seed; a divisor of 0 would throw ArithmeticException.
        val branch = selector % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())
        val detector = this.detector
        val value: Any?
        if (branch != 2) {
            if (branch != 3) {
                if (branch != 4) {
                    if (branch != 5) {
                        return null
                    }
                    (args[0] as Result<Any?>).throwOnFailure()
                    // The data is created only once: a new instance is stored through field 55085
                    // and read back through field 101524, then its score is copied from field
                    // 38883.
                    if (EmulatorDetector.accessField(101524, detector) as EmulatorData? == null) {
                        EmulatorDetector.accessField(55085, detector, EmulatorData())
                        val data = EmulatorDetector.accessField(101524, detector) as EmulatorData?
                        if (data != null) {
                            data.emulatorScore = EmulatorDetector.accessField(38883, detector) as Int?
                        }
                    }
                    // The non-null assertion throws if the read-back field is still null.
                    value = (EmulatorDetector.accessField(101524, detector) as EmulatorData?)!!
                } else {
                    // Builds a fresh instance through create and runs its body at once with a Unit
                    // result.
                    value = (create(args[0] as TaskScope, args[1] as Continuation<*>) as EmulatorDataLambda)
                        .invokeSuspend(Result.success(Unit))
                }
            } else {
                val forwarded = arrayOfNulls<Any?>(2)
                forwarded[0] = args[0] as TaskScope
                forwarded[1] = args[1] as Continuation<*>
                // Re-dispatches the same scope and continuation under selector 24844.
                value = dispatch(24844, *forwarded)
            }
        } else {
            val continuation = args[1] as Continuation<Any?>
            // The new instance shares this detector and resumes into the given continuation.
            value = EmulatorDataLambda(detector, continuation)
        }
        return value
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return dispatch(61562, value, completion) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return dispatch(16203, scope, completion)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatch(88565, result)
    }
}
