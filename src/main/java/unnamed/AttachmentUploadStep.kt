/*
 * Acts as a collector whose role is chosen by state. States 0 and 1 treat each value as a
 * storage-location result for the primary or secondary attachment. Any other state forwards the
 * value, tagged with slot, into the ResultChannel held in data. On success, the attachment is
 * filled in and uploaded through the repository flow. On failure, the uploading flag is cleared
 * and the failed flag is published.
 */
package unnamed

import au.com.jalreto.domain.models.feedback.StorageSpot
import kotlinx.coroutines.yield

class AttachmentUploadStep(
    private val slot: Int,
    private val state: Int,
    private val data: Any?
) : CleanerOwner {
    suspend fun processUploadResult(r: ResultWrapper) {
        val result = r
        if (result is AuthSuccess) {
            // A null StorageSpot ends the step without changing the attachment or starting an
            // upload.
            val it = result.data as StorageSpot? ?: return
            val vm = data as FeedbackViewModel
            val curSlot = slot
            // State 0 targets the primary attachment and every other state targets the secondary
            // one.
            val attachment = if (state == 0) vm.primaryAttachment else vm.secondaryAttachment
            attachment.storageUrl = it.storageUrl
            attachment.fileName = it.fileName
            attachment.fileSlot = curSlot
            val fs = vm.fileNameHelper
            attachment.fileNameActual = fs.attachmentFileName(slot = curSlot)
            val flow = vm
                .attachmentRepository
                .uploadAttachments(arrayOf(attachment))
            // The call suspends while the upload flow is collected, and state picks the collector
            // that handles upload progress.
            flow.collect(
                collector = if (state == 0) {
                    FeedbackUploadCallback(vm = vm)
                } else {
                    UploadStateCollector(vm = vm)
                }
            )
        } else if (result is AuthFailure) {
            val vm = data as FeedbackViewModel
            if (state == 0) {
                vm.primaryUploading.update(false)
                vm.primaryUploadFailed.publish(true)
            } else {
                vm.secondaryUploading.update(false)
                vm.secondaryUploadFailed.publish(true)
            }
        }
    }

    override suspend fun emit(o: Any?) {
        if (state == 0 ||
            state == 1) {
            processUploadResult(
                r = o as ResultWrapper
            )
        } else {
            (data as ResultChannel)
                .send(IndexedValue(
                    index = slot,
                    value = o
                ))
            // Yielding lets other coroutines, such as the channel reader, run before the next
            // value arrives.
            yield()
        }
    }

}
