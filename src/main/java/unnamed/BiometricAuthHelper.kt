/*
 * Gates biometric authentication and keeps a small persisted history of auth events. Every
 * operation is reached through run by an integer code, and the code's remainder against a runtime
 * key picks the branch. History entries are JSON-encoded into greyBox under one key. Appends hold
 * mutex across reading the stored list and writing the longer one back. Starting a prompt first
 * checks hardware, lock screen and enrollment, then launches an AuthCoroutine on the main
 * dispatcher, and results reach the caller's AuthListener through AuthCallbackForwarder on
 * promptExecutor. The companion's dispatch forwards calls to an instance and exposes its scope.
 */
package unnamed

import android.app.KeyguardManager
import android.content.Context

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

import com.belnevio.InMobileFailedException
import com.belnevio.MMEUtilities

import java.util.concurrent.Executors

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.serialization.json.Json

import runtime.DispatchKeys
import kotlinx.coroutines.CoroutineScope

class BiometricAuthHelper(val appContext: Context, val greyBox: GreyBoxStorage, val cs: CoroutineScope
) : ConfigSource {
    /**
     * Held across the whole read-modify-write of an append, so two concurrent appends cannot both
     * read the same list and lose one entry.
     */
    val mutex: CloseableResource = MutexFactory.create()
    val biometricManager = BiometricManager.from(appContext)
    /**
     * One thread shared by every prompt this helper creates.
     */
    private val promptExecutor = Executors.newSingleThreadExecutor()

    // The operation is selected by the code modulo the runtime key.
    fun run(code: Int, vararg args: Any?): Any? {
        return when (code % (DispatchKeys.key() xor 0x8ee9e2e1.toInt())) {
            5 -> {
                val event = args[0] as String
                val continuation = args[1] as Continuation<Unit>
                // appends one entry under the lock, running on the caller's continuation
                val append: suspend () -> Unit = {
                    mutex.lock()
                    try {
                        val currentList = run(100447) as List<AuthResult?>
                        // History is capped at 20 entries: with 20 already stored, the new event
                        // is silently dropped rather than rotated in.
                        if (currentList.size < 20) {
                            val newList = currentList + AuthResult(
                                event = event,
                                result = MMEUtilities.getFormattedDateTime(System.currentTimeMillis()),
                            )
                            run(64808, newList)
                        }
                    } finally {
                        // Unlocking in finally releases the mutex even if reading, encoding or
                        // storing throws, so later appends are not blocked forever.
                        mutex.unlock(null)
                    }
                }
                // Runs the block directly on the caller's continuation; the value is either the
                // block's result or the suspended marker, which run hands straight back to its
                // caller.
                append.startCoroutineUninterceptedOrReturn(continuation)
            }

            6 -> {
                ""
            }

            7 -> {
                // Nothing stored, or a conversion yielding null, gives an empty list, so callers
                // of this branch never get null.
                greyBox.getString(
                    "a_fpResult"
                )?.let { value ->
                    JsonBridge.convert(
                        51841,
                        Json.Default,
                        if (93961 % (0x8ee9e2e1.toInt() xor DispatchKeys.key()) == 1) AuthResultListSerializer.serializer else null,
                        value
                    ) as List<AuthResult?>?
                }
                    ?: emptyList<AuthResult?>()
            }

            8 -> {
                val value = args[0] as List<AuthResult?>?
                greyBox.putString(
                    "a_fpResult",
                    JsonBridge.convert(
                        18362,
                        Json.Default,
                        if (93961 % (0x8ee9e2e1.toInt() xor DispatchKeys.key()) != 1) null else AuthResultListSerializer.serializer,
                        value
                    ) as String?
                )
                // The write yields nothing for the caller.
                null
            }

            53 -> {
                val fragmentActivity = args[0] as FragmentActivity
                val authOptions = args[1] as AuthOptions
                val listener = args[2] as AuthListener

                // All prompts share one single-thread executor, so this prompt's callbacks run
                // serially off the main thread.
                val executor = promptExecutor
                val internalCallback = AuthCallbackForwarder(this@BiometricAuthHelper, listener)

                val prompt = BiometricPrompt(fragmentActivity, executor, internalCallback)

                val canAuthResult = BiometricManager.from(appContext).canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_WEAK
                )

                // Checks run in this order, so hardware problems outrank everything, and a device
                // lacking both a secure lock screen and enrollment reports the lock screen error.
                if (canAuthResult == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE || canAuthResult == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
                    throw InMobileFailedException("Biometric hardware is not available")
                }

                val km = appContext.getSystemService(Context.KEYGUARD_SERVICE) ?: throw InMobileFailedException("Lock screen is not enabled")
                if (!(km as KeyguardManager).isKeyguardSecure()) throw InMobileFailedException("Lock screen is not enabled")

                if (canAuthResult == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                    throw InMobileFailedException("There is no enrolled supported biometrics on the device")
                }

                val defaultDispatcher = DispatcherProvider.defaultDispatcher
                // The prompt is shown from a coroutine on the main dispatcher; this branch returns
                // null at once and the outcome arrives later through the listener's callbacks.
                CoroutineLauncher.launch(cs, MainDispatchers.dispatcher, AuthCoroutine(prompt, authOptions, null), 2)
                null
            }

            58 -> {
                val results = run(100447) as List<AuthResult?>
                // Wraps the stored history, empty when none is saved, together with a null second
                // value.
                AuthEventInfo(results, null)
            }

            801 -> {
                // Skips the lookup once a value is already stored, and also when the fingerprint
                // permission is not granted.
                if (greyBox.getString("a_fingerprintList") == null
                    && BitmapUtils.hasPermission(appContext, "android.permission.USE_FINGERPRINT")
                ) {
                    val result = run(42126) as String
                    // An empty result is not stored, so the key stays unset and a later call tries
                    // the lookup again.
                    if (result.isNotEmpty()) greyBox.putString(
                        "a_fingerprintList",
                        result
                    )
                }
                null
            }

            999 -> {
                // Only BIOMETRIC_SUCCESS gives true; any error status, such as none enrolled or no
                // hardware, gives false instead of throwing as the prompt branch does.
                biometricManager.canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_WEAK
                ) == BiometricManager.BIOMETRIC_SUCCESS
            }

            else -> null
        }
    }


    companion object {
        @JvmStatic
        fun dispatch(code: Int, vararg args: Any?): Any? {
            return when (code % (DispatchKeys.key() xor 0x8ee9e2e1.toInt())) {
                3 -> {
                    (args[0] as BiometricAuthHelper).run(21605, args[1] as String, args[2] as Continuation<*>)
                }

                4 -> {
                    (args[0] as BiometricAuthHelper).cs
                }

                else -> null
            }
        }
    }
}
