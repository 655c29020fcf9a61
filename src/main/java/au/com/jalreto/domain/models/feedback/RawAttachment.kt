/*
 * Mutable attachment record whose fields start null, with fileSlot defaulting to -1.
 */
package au.com.jalreto.domain.models.feedback

import android.net.Uri

data class RawAttachment(
    var fileSlot: Int = -1,
    var fileName: String? = null,
    var fileUri: Uri? = null,
    var fileNameActual: String? = null,
    var storageUrl: String? = null
)
