/*
 * Syncs the profile selfie with the locally saved photo. It clears the photo when the profile has
 * no selfie version, and it downloads and shows a new photo only when the stored id differs.
 * Exceptions are reported, not rethrown.
 */
package unnamed

import android.net.Uri
import au.com.jalreto.data.models.users.SvUserProfile
import au.com.jalreto.exceptions.CustomMessagingException

/**
 * Represents a block of code to be run in a coroutine.
 */
class SelfieUploadCoroutine(val presenter: ProfilePhotoViewModel) {

    /**
     * Runs the coroutine.
     */
    suspend fun run() {
        try {
            val profile = presenter.userProfileRepo.fetchUserProfile() as SvUserProfile
            val selfieVersionId = profile.selfieVersionId

            if (selfieVersionId == null) {
                presenter.photoRepo.clearPhoto()
                presenter.setState(SelfieState.EMPTY)
                return
            }

            // Fetch the selfie again when the version id has changed
            val id = presenter.photoRepo.preferences.getString("SELFIE_ID")
            // An empty stored id becomes null, so it never equals the non-null version id and a
            // fetch follows.
            val idCompare = id.ifEmpty { null }

            if (idCompare != selfieVersionId) {
                val uri = presenter.fetchAndSavePhotoUseCase.invoke(
                    selfieVersionId
                ) as Uri
                presenter.photoUri.value = uri
                presenter.setState(SelfieState.PHOTO_SHOWING)
            }
        } catch (e: CustomMessagingException) {
            // When the server has no selfie, loadPhoto runs as a fallback, and the error is still
            // reported.
            if (e.messagingModel?.code == "SelfieNotFound") {
                presenter.loadPhoto()
            }
            CrashReporter.report()
        } catch (ex: Exception) {
            CrashReporter.report()
        }
    }

}
