/*
 * Removes the first attachment's local photo, then, if it was also stored remotely, issues a
 * delete against its storage host and reports the outcome through the callback.
 */
package unnamed

import au.com.jalreto.domain.models.feedback.RawAttachment
import au.com.jalreto.exceptions.CustomMessagingException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class UploadAttachmentsLambda(private val attachments: Array<RawAttachment>,
                              private val repository: UploadRepository) {

    suspend fun invoke(callback: SuspendAction) {
        // Only the first attachment is handled; an empty array throws here.
        val attachment = attachments[0]
        // The local photo copy is removed before anything else happens
        repository.photoStore.fileFor(SelfiePhotoStore.attachmentFileName(attachment.fileSlot)).delete()
        val storageUrl = attachment.storageUrl ?: return  // nothing stored remotely
        // Extract base URL from storageUrl: "https://host/path/uuid.webp" → "https://host/"
        repository.baseUrl = "https://" + storageUrl.removePrefix("https://").split("/")[0] + "/"
        try {
            // A new client is built on each call from the just-stored base URL, whose trailing
            // slash Retrofit requires.
            val apiService = Retrofit.Builder().baseUrl(repository.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(StorageApi::class.java)
            val response = apiService.deleteStorage(storageUrl)
            // Failures, whether a non-success response or a thrown exception, are emitted as
            // ErrorResult instead of propagating; when storageUrl is null nothing is emitted at
            // all.
            if (response.isSuccessful) callback.emit(SuccessResult(null))
            else callback.emit(ErrorResult(null, CustomMessagingException(response.message())))
        } catch (e: Exception) {
            callback.emit(ErrorResult(null, e))
        }
    }
}
