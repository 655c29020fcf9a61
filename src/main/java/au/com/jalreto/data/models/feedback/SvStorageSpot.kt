/*
 * Maps storage-spot network models to domain StorageSpot values, turning each null string, and
 * null headers, into empty strings.
 */
package au.com.jalreto.data.models.feedback

import au.com.jalreto.domain.models.feedback.StorageSpot

fun SvStorageSpots.SvStorageSpot.mapToDomain(): StorageSpot {
    return StorageSpot(
        fileName = fileName.orEmpty(),
        uploadHeaders = uploadHeaders?.mapToDomain() ?: StorageSpot.UploadHeaders(""),
        storageUrl = storageUrl.orEmpty()
    )
}

fun SvStorageSpots.SvStorageSpot.SvUploadHeaders.mapToDomain(): StorageSpot.UploadHeaders {
    return StorageSpot.UploadHeaders(blobType = blobType.orEmpty())
}
