/*
 * Applies a feedback upload result to its view model: it clears the uploading flag, records the
 * uploaded file on success or flags failure on error, then finishes.
 */
package unnamed

import au.com.jalreto.domain.models.feedback.mapToAttachment

class FeedbackUploadCallback(
    val owner: FeedbackViewModel
) : SuspendAction {

    override suspend fun execute(value: Any?) {
        val result: ResultWrapper<*> = value as ResultWrapper<*>
        with(owner) {
            uploading.value = false
            if (result is SuccessResult) {
                // A null attachment or a failed mapping leaves uploadedFile null, since the
                // NullPointerException from !! is caught too.
                uploadedFile = try {
                    attachment!!.mapToAttachment()
                } catch (e: Exception) {
                    null
                }
            } else if (result is ErrorResult) {
                uploadFailed.postValue(true)
            }
            // Runs for every result, including one that is neither success nor error.
            onUploadFinished()
        }
    }
}
