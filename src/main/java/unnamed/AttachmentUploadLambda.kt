/*
 * Uploads one attachment through the view model's repository and suspends until
 * AttachmentResultCollector has consumed every result.
 */
package unnamed

import au.com.jalreto.domain.models.feedback.RawAttachment

internal class AttachmentUploadLambda(private val viewModel: FeedbackViewModel, private val attachment: RawAttachment) {
    suspend operator fun invoke() {
        viewModel.repository.uploadAttachments(attachment).collect(AttachmentResultCollector)
    }
}
