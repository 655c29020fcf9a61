/*
 * Sets busyFlag, emits a status built from the fetched token, emits the biometric authentication
 * result, then clears busyFlag.
 */
package unnamed

import au.com.jalreto.domain.models.authentication.CurrentAuthenticationStatus

suspend fun AuthViewModel.authStatusCoroutine() {
    busyFlag.value.set(true)

    val token = msalAuthService.fetchAuthToken().toString()
    val status = CurrentAuthenticationStatus(false, token)

    authStatus.emit(status)

    tokenResults.emit(
        biometricAuth.authenticate(status, busyFlag.value.get())
    )

    busyFlag.value.set(false)
}
