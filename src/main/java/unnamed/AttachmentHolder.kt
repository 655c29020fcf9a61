package unnamed

import au.com.jalreto.domain.models.feedback.RawAttachment

/**
 * The attachment being uploaded, with the view model that uploads it; the upload body reports its
 * progress through it.
 */
class AttachmentHolder(val attachment: RawAttachment, val uploader: AttachmentUploadViewModel)
