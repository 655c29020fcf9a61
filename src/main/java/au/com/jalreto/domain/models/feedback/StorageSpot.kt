/*
 * Pairs a file name and storage URL with the blob-type header used for uploading.
 */
package au.com.jalreto.domain.models.feedback

data class StorageSpot(
    val fileName: String,
    val uploadHeaders: UploadHeaders,
    val storageUrl: String
) {
    data class UploadHeaders(
        val blobType: String
    )
}
