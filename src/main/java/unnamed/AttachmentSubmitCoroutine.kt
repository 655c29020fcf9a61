/*
 * Sends the attachment to argumentHolder as a one-element array and collects the results with
 * AttachmentSubmitResult.
 */
package unnamed

import au.com.jalreto.domain.models.feedback.RawAttachment

suspend fun FeedbackViewModel.attachmentSubmitCoroutine(
    attachment: RawAttachment
) {
    argumentHolder.callWithArgs(arrayOf(attachment)).collect(
        AttachmentSubmitResult
    )
}
