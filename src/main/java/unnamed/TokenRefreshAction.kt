/*
 * Gets an ID token silently and clears the owner's busy flag. It then either verifies
 * authentication or posts a FaceAuthResult for the pending app-link action.
 */
package unnamed

internal class TokenRefreshAction(
    private val owner: AuthViewModel,
) {
    suspend fun run() {
        val silentToken = owner.msalAuthService.getIdToken()
        owner.busyFlag.set(false)
        if (silentToken == null) {
            owner.postResult(AuthViewModelResult.FaceAuthResult(owner.pendingAppLinkAction, 6))
        } else {
            val refreshedToken = owner.idTokenUseCase.refreshToken(silentToken)
            // Verification runs only when the refreshed token reports expired; a null refresh
            // result posts the result instead.
            if (refreshedToken?.isExpired == true) {
                owner.verifyAuthentication(silentToken)
            } else {
                owner.postResult(AuthViewModelResult.FaceAuthResult(owner.pendingAppLinkAction, 6))
            }
        }
    }
}
