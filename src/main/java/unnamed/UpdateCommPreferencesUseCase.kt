/*
 * Updates the user's email and SMS consent. It compares the requested values against the locally
 * stored profile and sends only the changed ones together with the profile version. The profile
 * returned by the API is saved locally and wrapped in SuccessResult.
 */
package unnamed

import au.com.jalreto.data.models.users.SvUserCommPreferences
import au.com.jalreto.data.models.users.SvUserProfile

class UpdateCommPreferencesUseCase(
    private val syviRiaApi: SyviRiaApi,
    private val userProfileRepo: UserProfileRepo
) : ResultHolder2<Boolean?>(Manager.IO) {
    override suspend fun callSuspend(vararg params: Boolean?): Any? {
        return updateCommPreferences(*params)
    }

    /**
     * Needs at least two arguments: index 0 is email consent and index 1 is SMS consent. A null in
     * either throws IllegalArgumentException before any repository or network call.
     */
    suspend fun updateCommPreferences(vararg args: Boolean?): Any? {
        val emailConsent = args[0] ?: throw IllegalArgumentException("Could not find emailConsent boolean")
        val smsConsent = args[1] ?: throw IllegalArgumentException("Could not find smsConsent boolean")
        val userProfile =
            userProfileRepo.loadUserProfile() ?: throw IllegalStateException("Local User Profile not available")
        // An unchanged value is sent as null. Example: stored email true and SMS true, requested
        // true and false, gives a request of (null, false, version).
        val emailValueChanged = if (userProfile.bulkEmailConsent != emailConsent) {
            emailConsent
        } else {
            null
        }

        val smsValueChanged = if (userProfile.textConsent != smsConsent) {
            smsConsent
        } else {
            null
        }
        val commPreferencesRequest = SvUserCommPreferences(emailValueChanged, smsValueChanged, userProfile.version)

        val loginResponse: SvUserProfile =
            syviRiaApi.updateCommPreferences(commPreferencesRequest)

        // The server's response replaces the local profile, so the stored version stays in step
        // for the next update.
        userProfileRepo.saveUserProfile(loginResponse)
        return SuccessResult(loginResponse)
    }
}
