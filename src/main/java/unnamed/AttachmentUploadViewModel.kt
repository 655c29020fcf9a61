/*
 * A use case that turns a batch of raw attachments into a cold Flow handled by
 * AttachmentUploadLambda2.
 */
package unnamed

import au.com.jalreto.domain.models.feedback.RawAttachment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AttachmentUploadViewModel(
    val photoRepo: SelfiePhotoStore
) : SuspendUseCase<RawAttachment, Flow<Any?>>(AppDispatchers.background) {

    var caption: String = ""

    val uploadProgress = LoadingVisibilityObservable(0)
    val uploadStatus = LoadingVisibilityObservable(0)

    override suspend fun execute(vararg parameters: RawAttachment): Flow<Any?> {
        val attachments = parameters
        // Nothing runs during execute; the lambda gets the collector only once the flow is
        // collected.
        return flow {
            AttachmentUploadLambda2(attachments as Array<RawAttachment>, this@AttachmentUploadViewModel)(this)
        }
    }

}
