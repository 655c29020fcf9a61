package unnamed

import com.belnevio.InMobileException
import com.belnevio.InMobileFailedException
import com.belnevio.InMobileNetworkException
import com.belnevio.InvalidResponseException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads data as a multipart form to the given URL.
 *
 * @param apiHelper The [ApiHelper] instance used to perform the upload.
 * @param imageData The data to upload.
 * @param url The URL to upload to.
 */
class MultipartUploadCoroutine(private val apiHelper: ApiHelper, private val imageData: ByteArray, private val url: String) {

    /**
     * Executes the multipart upload request.
     * Throws an [InMobileNetworkException] for an unsuccessful response, an
     * [InvalidResponseException] for an empty response body and an
     * [InMobileFailedException] for any other failure.
     * @return The byte array containing the response body.
     */
    suspend fun upload(): ByteArray {
        try {
            // The auth headers go on the single form part, not on the request; the part carries
            // the raw bytes as application/octet-stream.
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(
                    headers = apiHelper.authHeaders(),
                    body = imageData.toRequestBody("application/octet-stream".toMediaTypeOrNull())
                )
                .build()

            val request = Request.Builder()
                .url(url)
                .post(body)
                .build()

            // execute() is synchronous; use closes the response on every path, including the
            // throws below.
            return (apiHelper.client.newCall(request).execute())
                .use { response ->
                    if (!response.isSuccessful) {
                        // The error body is read into the message before the response closes.
                        throw InMobileNetworkException(
                            "Invalid response from the server: " +
                                "Code ${response.code}: ${response.body?.string() ?: "null"}"
                        )
                    }

                    // Get response data
                    return@use response.body?.bytes()?.let {
                        // A body that is present but zero-length fails the same way as a missing
                        // one.
                        if (it.isNotEmpty()) it
                        else throw InvalidResponseException("Invalid response from the server, response body is null or empty")
                    } ?: throw InvalidResponseException("Invalid response from the server, response body is null or empty")
                }
        } catch (error: InMobileException) {
            // Already an InMobileException exception, rethrow it
            throw error
        } catch (error: Throwable) {
            // Generic error, log it, wrap it in an InMobileFailedException and throw it
            ErrorLogger.log(error)
            // Only the class name and message reach the wrapper, not the original throwable as a
            // cause.
            throw InMobileFailedException("Failed to communicate with the server: ${error.javaClass}: ${error.message}")
        }
    }
}
