/*
 * Maps a RawAttachment to FeedbackForm.FileUploaded, or to null when it is incomplete.
 */
@file:JvmName("RawAttachmentKt")

package au.com.jalreto.domain.models.feedback

fun RawAttachment.mapToAttachment(): FeedbackForm.FileUploaded? {
    // fileSlot and fileUri are ignored; the non-null assertions are needed because var properties
    // cannot smart-cast.
    return if (fileName != null && fileNameActual != null && storageUrl != null) {
        FeedbackForm.FileUploaded(
            fileName!!,
            fileNameActual!!,
            storageUrl!!
        )
    } else null
}
