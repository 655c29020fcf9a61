/*
 * Collects file upload results for the feedback view model: it clears the uploading flag, stores
 * the mapped attachment on success or raises the upload error on failure, then calls finishUpload.
 */
package unnamed

import au.com.jalreto.domain.models.feedback.mapToAttachment

class UploadStateCollector(val viewModel: FeedbackViewModel) : CleanerOwner<ResultWrapper<FileUploadData>> {
    override suspend fun emit(uploadState: ResultWrapper<FileUploadData>) {
        viewModel.isUploadingLiveData.l(false)
        when (uploadState) {
            is ResultWrapper.Success -> {
                // A failed mapping leaves no uploaded attachment.
                try {
                    viewModel.uploadedAttachment = viewModel.rawAttachment.mapToAttachment()
                } catch (e: Exception) {
                    viewModel.uploadedAttachment = null
                }
            }
            is ResultWrapper.Failure -> {
                viewModel.uploadErrorLiveData.m(true)
            }
            else -> { }
        }
        // Runs for every state, including ones that are neither success nor failure.
        viewModel.finishUpload()
    }
}
