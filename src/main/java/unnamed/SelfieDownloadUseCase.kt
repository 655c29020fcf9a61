package unnamed

import android.net.Uri
import au.com.jalreto.exceptions.CustomMessagingException
import java.io.FileOutputStream

class SelfieDownloadUseCase(private val api: SyviRiaApi, private val photoRepo: SelfiePhotoStore) : ArgumentHolder(CoroutineDispatchers.io) {
    /**
     * The cast assumes every argument is a String; anything else throws ClassCastException.
     */
    override suspend fun callSuspend(args: Array<Any?>): Any? = downloadSelfie(*(args as Array<String>))

    /**
     * Downloads the selfie with the given version id, stores it locally and returns its uri.
     */
    suspend fun downloadSelfie(vararg input: String): Uri {
        // Only the first argument is used; a call with no arguments throws NoSuchElementException.
        val versionId = input.first()
        val headers = mapOf("versionId" to versionId)
        try {
            val response = api.getSelfie(headers)
            // A response with no body throws NullPointerException here.
            val inputStream = response.body()!!.byteStream()
            inputStream.use {
                FileOutputStream(photoRepo.fileFor("selfie")).use { output ->
                    inputStream.copyTo(output)
                }
            }

            // Remember which selfie version is stored locally
            photoRepo.prefs.putValue(versionId, "SELFIE_ID")

            // Update the stored user profile with the new version id
            photoRepo.userProfileRepo.loadUserProfile()!!
                    .apply { this.selfieVersionId = versionId }
                    .let(photoRepo.userProfileRepo::saveUserProfile)

            return photoRepo.selfieUri()!!
        }catch (ex: CustomMessagingException) {
            // Only the "SelfieNotFound" code clears the local selfie. The exception is always
            // rethrown, and other exception types are not caught.
            when (ex.messagingModel?.code) {
                "SelfieNotFound" -> photoRepo.clearSelfie()
            }
            throw ex
        }
    }
}
