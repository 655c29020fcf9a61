/*
 * Uploads the temporary selfie file as an octet-stream body. On a response it copies that file
 * over the stored selfie, saves the returned version as SELFIE_ID in prefs and on the user
 * profile, and returns the selfie URI. The UseCase base is given the IO dispatcher.
 */
package unnamed

import android.net.Uri

import au.com.jalreto.data.models.mco.SvUploadPhotoResponse

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class UploadSelfieUseCase(
    @JvmField val syviRiaApi: SyviRiaApi,
    @JvmField val photoRepo: SelfiePhotoStore
) : UseCase<Unit, Uri>(CoroutineDispatchers.io) {

    override suspend fun execute(vararg params: Unit): Uri {
        return uploadSelfie()
    }

    suspend fun uploadSelfie(): Uri {
        val tempFile = photoRepo.fileFor("selfie_tmp")
        val body = tempFile.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val response = syviRiaApi.uploadSelfiePhoto(true, body)
        // A null body throws here, before the file, prefs or profile change.
        val uploadResponse: SvUploadPhotoResponse = response.body()!!
        // Overwrite is true, so an existing selfie file is replaced.
        photoRepo.fileFor("selfie_tmp").copyTo(photoRepo.fileFor("selfie"), true)
        val photoId = uploadResponse.version
        photoRepo.prefs.putValue(photoId, "SELFIE_ID")
        // A missing profile throws after the file copy and the pref write have already happened.
        val user = photoRepo.userProfileRepo.loadUserProfile()!!
        user.selfieVersionId = photoId
        photoRepo.userProfileRepo.saveUserProfile(user)
        return photoRepo.selfieUri() ?: error("Selfie URI not available")
    }
}
