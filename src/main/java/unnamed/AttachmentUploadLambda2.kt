/*
 * Uploads the file behind the first attachment's slot to the storage host named in its URL, then
 * emits an ErrorResult or SuccessResult through the given SuspendAction. Missing URL or file names
 * fail before any network work. The host derived from the URL is written to the view model's
 * caption and then used as Retrofit's base URL.
 */
package unnamed

import au.com.jalreto.domain.models.feedback.RawAttachment
import au.com.jalreto.exceptions.CustomMessagingException

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.coroutines.cancellation.CancellationException

/** Uploads the first attachment to its blob storage URL and reports the result */
internal class AttachmentUploadLambda2(val attachments: Array<RawAttachment>,
                                       val uploader: AttachmentUploadViewModel) {

    /** Uploads the attachment and emits a success or error result */
    suspend operator fun invoke(suspendAction: SuspendAction): Unit {
            // An empty array throws here, before any result is emitted.
            val attachment = attachments[0]
            // The upload file is looked up before validation, so this call runs even for invalid
            // attachments.
            val file = uploader.photoRepo.getUploadFile(uploader.photoRepo.getSlotFileName(attachment.fileSlot))
            if (attachment.storageUrl == null || attachment.fileNameActual == null
                    || attachment.fileName == null) {
                val exception = CustomMessagingException("Invalid arguments")
                suspendAction.emit(ErrorResult(null, exception))
                return
            }
            val storageUrl = attachment.storageUrl!!

            // base URL is the storage host of the attachment URL
            uploader.caption = "https://${storageUrl
                    .removePrefix("https://")
                    .split("/")
                    .first()}/"

            // prepare the file upload body
            val listener = AttachmentHolder(attachment, uploader)
            val requestFile = ProgressRequestBody(file, listener)
            val uploadResult = try {
                val apiInterface = Retrofit.Builder()
                        .baseUrl(uploader.caption)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(BlobUploadService::class.java)
                // Make request
                apiInterface.uploadBlob(
                        "BlockBlob",
                        attachment.storageUrl!!,
                        requestFile)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of reporting it as an
                // upload error.
                throw e
            } catch (e: Exception) {
                suspendAction.emit(ErrorResult(null, e))
                return
            }
            when (uploadResult.isSuccessful) {
                true -> suspendAction.emit(SuccessResult(null))
                // Non-success responses report the HTTP status message.
                false -> suspendAction.emit(ErrorResult(null, CustomMessagingException(uploadResult.message())))
            }
        return
    }
}
