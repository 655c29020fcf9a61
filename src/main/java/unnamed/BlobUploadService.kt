package unnamed

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Puts a file into the blob storage spot the API reserved for it.
 */
interface BlobUploadService {
    @PUT
    suspend fun uploadBlob(
        @Header("x-ms-blob-type") blobType: String,
        @Url storageUrl: String,
        @Body file: RequestBody
    ): Response<Unit>
}
