/*
 * Defers a BiometricAuthHelper.runStatic call on the stored helper and name until invoked.
 */
package unnamed

class SuspendCallContinuation (
    @JvmField val repository: BiometricAuthHelper,
    @JvmField val name: String,
){
    suspend operator fun invoke() {
        BiometricAuthHelper.runStatic(repository, name)
    }
}
