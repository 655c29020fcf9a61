/*
 * Sends multipart payloads as a Future, through a callback or as a suspending call, routing each
 * request through dispatch with a numeric code. Branches are picked by the code's remainder
 * against a divisor derived at runtime from KeyProvider.dispatchSeed(), so the seed decides which
 * branch runs. A companion dispatcher does the same for a blocking post.
 */
package unnamed

import com.belnevio.InMobileCallback
import com.belnevio.MMENetworking
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import kotlin.coroutines.Continuation
import guard.KeyProvider

class MultipartPayloadSender(val network: ApiProvider) : MMENetworking {
    /**
     * Built on first use by ErrorMessages.executorInitializer; Kotlin's default lazy is
     * synchronized, so concurrent first calls share one executor.
     */
    val executor: Lazy<ExecutorService> = lazy(ErrorMessages.executorInitializer)

    override fun sendPayloadMultipart(payload: ByteArray, url: String): Future<*> =
        this.dispatch(84053, payload, url) as Future<*>

    override fun sendPayloadMultipart(payload: ByteArray, url: String, callback: InMobileCallback) {
        this.dispatch(44094, payload, url, callback)
    }

    override fun sendPayloadMultipartSuspendable(payload: ByteArray, url: String, continuation: Continuation<Any?>): Any? {
        return this.dispatch(1975, payload, url, continuation)
    }

    // The operation is chosen by the code modulo a runtime-provided key.
    fun dispatch(i: Int, vararg args: Any?): Any? {
        // An unmatched remainder returns null for every caller.
        when (i % (KeyProvider.dispatchSeed() xor 0x8EE9E2E1.toInt())) {
            4 -> return this.executor.value
            895 -> {
                // Instance branches expect payload first, then url, then the callback or
                // continuation, matching the overrides.
                val payload = args[0] as ByteArray
                val url = args[1] as String
                val continuation = args[2] as Continuation<Any?>
                return ContextUtils.invokeSuspending(4003, CoroutineStateMachine(this, url, payload, null), continuation)
            }
            894 -> {
                val payload = args[0] as ByteArray
                val url = args[1] as String
                val callback = args[2] as InMobileCallback
                ContextUtils.invokeWithCallback(4001, callback, SubmitPayloadLambda(this, url, payload, null))
                return null
            }
            893 -> {
                val payload = args[0] as ByteArray
                val url = args[1] as String
                // The executor is fetched by re-entering dispatch rather than by reading the lazy
                // field directly.
                val executor = this.dispatch(30244) as ExecutorService
                return executor.submit(SubmitPayloadTask(this, url, payload))
            }
            else -> return null
        }
    }

    companion object {
        @JvmStatic
        fun postPayloadSync(ms: MultipartPayloadSender, url: String, payload: ByteArray): ByteArray? {
            return dispatchStatic(59405, ms, url, payload) as ByteArray?
        }

        @JvmStatic
        fun dispatchStatic(i: Int, vararg args: Any?): Any? {
            when (i % (KeyProvider.dispatchSeed() xor 0x8EE9E2E1.toInt())) {
                5 -> {
                    // Static branches take the sender, then url, then payload, unlike the
                    // payload-first order of the instance overrides.
                    val ms = args[0] as MultipartPayloadSender
                    val url = args[1] as String
                    val payload = args[2] as ByteArray
                    val task = PostPayloadTask(ms, url, payload, null)
                    return ContextUtils.invokeBlocking(4002, task) as ByteArray?
                }
                3 -> {
                    val ms = args[0] as MultipartPayloadSender
                    // Exposes the network provider held by the given sender.
                    return ms.network
                }
                1 -> {
                    val ms = args[0] as MultipartPayloadSender
                    val url = args[1] as String
                    val payload = args[2] as ByteArray
                    // This branch re-enters dispatchStatic through postPayloadSync with a
                    // different code.
                    return postPayloadSync(ms, url, payload)
                }
                else -> return null
            }
        }
    }
}
