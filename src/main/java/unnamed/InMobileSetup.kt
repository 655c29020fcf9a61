/*
 * Sets up an SDK client through selector-driven dispatch. Each call passes an integer selector,
 * which is reduced by a modulus derived from a runtime key, and the remainder picks a branch that
 * casts positional arguments in a fixed order. The instance dispatch covers client lookup,
 * suspending initialization and callback-based initialization. The companion helper fills in
 * optional arguments from a bitmask and then calls back into the instance.
 */
package unnamed

import android.content.Context
import com.belnevio.InMobileCallback
import com.belnevio.InMobileConfig
import dispatch.KeyProvider
import kotlin.coroutines.Continuation

class InMobileSetup {
    fun dispatch(i: Int, vararg os: Any?): Any? {
        // The selector is reduced by the runtime key before choosing a branch.
        val index = i % (KeyProvider.key() xor 0x8ee9e2e1.toInt())
        when (index) {
            1 -> {
                // Reading the Lazy's value creates the client on first access and reuses it
                // afterwards.
                return (InMobileClient.dispatch(97236) as Lazy<*>).value as InMobileClient
            }
            2 -> {
                val context = os[0] as Context
                val accountId = os[1] as String?
                val config = os[2] as InMobileConfig?
                val continuation = os[3] as Continuation<Any?>
                // The suspending path passes the continuation on, so this branch returns whatever
                // that call returns instead of null.
                return ContextUtils.dispatchSuspend(5001, InMobileSetupLambda1(context, config, accountId, null), continuation)
            }
            3 -> {
                val context = os[0] as Context
                val callback = os[1] as InMobileCallback
                // Mask 6 sets both bit 2 and bit 4, so the helper drops accountId and config, and
                // this overload needs only the context and callback.
                dispatchWithDefaults(68050, this, context, null, null, callback, 6, null)
            }
            4 -> {
                val context = os[0] as Context
                val accountId = os[1] as String?
                val callback = os[2] as InMobileCallback
                // Mask 4 sets only bit 4, so accountId is kept and config is dropped.
                dispatchWithDefaults(68050, this, context, accountId, null, callback, 4, null)
            }
            5 -> {
                val context = os[0] as Context
                val accountId = os[1] as String?
                val config = os[2] as InMobileConfig?
                val callback = os[3] as InMobileCallback
                val sdkInitializer = InMobileSdkInitializer.dispatch(45361, context) as InMobileSdkInitializer
                ContextUtils.dispatch(5002, callback, InMobileSetupLambda0(context, config, accountId, null))
            }
            else -> return null
        }
        // Callback branches only start work and then return null here, so callers get no result
        // value from them.
        return null
    }

    fun initialize(context: Context, config: InMobileConfig?, accountId: String?, continuation: Continuation<Any?>): Any? {
        return dispatch(51842, context, accountId, config, continuation)
    }

    companion object {
        @JvmStatic
        fun dispatchWithDefaults(i: Int, vararg os: Any?): Any? {
            val index = i % (KeyProvider.key() xor 0x8ee9e2e1.toInt())
            when (index) {
                8 -> return null
                9 -> {
                    val setup = os[0] as InMobileSetup
                    val context = os[1] as Context
                    var accountId = os[2] as String?
                    val config = os[3] as InMobileConfig?
                    val continuation = os[4] as Continuation<Any?>
                    val mask = os[5] as Int
                    // Set mask bits replace the matching optional argument with null.
                    if ((mask and 2) != 0) {
                        accountId = null
                    }
                    // Example: mask 6 passes accountId and config as null, mask 4 passes only
                    // config as null, and mask 0 keeps both.
                    return setup.initialize(context, if ((mask and 4) == 0) config else null, accountId, continuation)
                }
                10 -> {
                    val setup = os[0] as InMobileSetup
                    val context = os[1] as Context
                    val accountId = os[2] as String?
                    val config = os[3] as InMobileConfig?
                    val callback = os[4] as InMobileCallback
                    val mask = os[5] as Int
                    setup.dispatch(
                        99365,
                        context,
                        if ((mask and 2) != 0) null else accountId,
                        if ((mask and 4) != 0) null else config,
                        callback
                    )
                    return null
                }
                else -> return null
            }
        }
    }
}
