/*
 * Adapts a CancellationSignal to a (Throwable?) -> Unit callback. In mode 0, invoke cancels the
 * signal directly; any other mode goes through dispatch, whose computed branch either cancels,
 * calls dispatch again or does nothing.
 */
package unnamed

import android.os.CancellationSignal
import ua.KeyProvider

class CancellationSignalLambda(prop: CancellationSignal, private val mode: Int) : (Throwable?) -> Unit {
    private val mCancel = prop

    // The selector modulo the runtime key picks which branch runs.
    fun dispatch(selector: Int, vararg args: Any?): Unit? {
        val branch = selector % (KeyProvider.key() xor 0x8ee9e2e1.toInt())
        if (branch == 2) {
            val error = args[0] as Throwable?
            when (mode) {
                0 -> mCancel.cancel()
                else -> dispatch(90723, error)
            }
            // Branch 2 returns Unit and every other path returns null, so the return value shows
            // whether branch 2 ran.
            return Unit
        }
        if (branch == 3) {
            args[0] as Throwable?
            mCancel.cancel()
        }
        return null
    }

    override fun invoke(error: Throwable?) {
        when (mode) {
            0 -> mCancel.cancel()
            else -> dispatch(49682, error)
        }
    }
}
