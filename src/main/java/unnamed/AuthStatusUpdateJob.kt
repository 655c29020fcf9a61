/*
 * Registers a public key through the owner; on success it marks the current auth status as keyed,
 * passes it through updateStatus and posts the returned token, otherwise it posts an error.
 */
package unnamed

class AuthStatusUpdateJob(private val owner: AuthViewModel) {
    suspend fun run() {
        val result = owner.registerPublicKeyUseCase()
        when (result) {
            is SuccessResult -> {
                val tokenResults = owner.tokenResults
                val token = owner.biometricAuth.updateStatus(
                    owner.authStatus.get().copy(
                        hasKeySet = true
                    ),
                    false
                )
                tokenResults.post(token)
            }

            else -> {
                // Any non-success result must carry an exception, or the !! throws here.
                owner.postResult(ErrorResult(null, result.exception!!))
            }
        }
    }
}
