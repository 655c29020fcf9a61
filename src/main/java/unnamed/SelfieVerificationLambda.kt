/*
 * Runs the MCO enrollment check for a RegistrationViewModel and sends each enrollment state to its
 * own LiveData, holding registeredState true while the check runs.
 */
package unnamed

import au.com.jalreto.domain.models.payment.SelfieOrigin

private suspend fun RegistrationViewModel.verifySelfie(refresh: Boolean) {
    try {
        registeredState.value = true
        when (registrationUseCase.ensureMcoEnrolled(refresh, isRegistered)) {
            EnrollmentState.AlreadyEnrolled -> passwordLiveData.value = Unit
            EnrollmentState.NeedsSelfie -> resultLiveData.value = SelfieOrigin.MCO_REGISTRATION
            EnrollmentState.NoEmailOnFile -> emailLiveData.value = Unit
            EnrollmentState.AwaitingSelfieCard -> {
                loadingLiveData.value = Unit
                isLoading = true
            }
        }
    } catch (e: Exception) {
        isLoading = true
        errorManager.handle(e)
    } finally {
        // Set in finally, so the flag drops after every branch and after an exception.
        registeredState.value = false
    }
}
