package unnamed

import com.belnevio.BiometricAuthException
import ua.KeyProvider

/**
 * kind picks the behaviour: 1 treats handler as an AuthViewModel, 2 as a continuation resumed
 * through dispatch; any other value only calls the base class.
 */
class BiometricAuthCallback(@JvmField val handler: Any?, @JvmField val kind: Int) : BiometricCallback() {

    constructor(handler: AuthViewModel) : this(handler, 1)

    // The operation is picked by the remainder of the code against the runtime key
    fun dispatch(code: Int, vararg args: Any?) {
        // Only remainders 2 (error) and 3 (success) do anything; a zero divisor makes this throw
        // ArithmeticException.
        val operation = code % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())
        if (operation != 2) {
            if (operation != 3) {
                return
            }
            val result = args[0] as BiometricResult
            super.onAuthenticationSucceeded(result)
            val continuation = handler as ResultContinuation
            // A continuation that is already done is left alone, so a late callback cannot resume
            // it twice.
            if (!(continuation as CompletableState).isDone()) {
                (continuation as ResumableContinuation).resume(result)
            }
        } else {
            val errorCode = args[0] as Int
            val errString = args[1] as CharSequence
            super.onAuthenticationError(errorCode, errString)
            val continuation = handler as ResultContinuation
            if (!(continuation as CompletableState).isDone()) {
                // Errors resume the continuation with a FailedState holding the code and message
                // instead of throwing.
                val exception = BiometricAuthException(errorCode, errString)
                (continuation as ResumableContinuation).resume(FailedState(exception, false))
            }
        }
    }

    override fun onAuthenticationFailed() {
        when (kind) {
            1 -> {
                super.onAuthenticationFailed()
                val vm = handler as AuthViewModel
                vm.postResult(PreferenceKey(null, 7))
            }
            else -> super.onAuthenticationFailed()
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricResult) {
        when (kind) {
            1 -> {
                super.onAuthenticationSucceeded(result)
                val vm = handler as AuthViewModel
                CoroutineHelpers.launchJob(ViewModelScopes.scopeOf(vm), CoroutineDispatchers.io, AuthSuccessTask(vm, null), 2)
            }
            2 -> dispatch(56163, result)
            else -> super.onAuthenticationSucceeded(result)
        }
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        when (kind) {
            1 -> {
                super.onAuthenticationError(errorCode, errString)
                val vm = handler as AuthViewModel
                // Kind 1 sends an error to both postResult and publishResult, while a plain failed
                // attempt uses postResult only.
                vm.postResult(PreferenceKey(null, 7))
                vm.publishResult(PreferenceKey(null, 7))
            }
            2 -> dispatch(82082, errorCode, errString)
            else -> super.onAuthenticationError(errorCode, errString)
        }
    }
}
