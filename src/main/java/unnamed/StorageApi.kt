/*
 * Declares a Retrofit call that sends an HTTP DELETE to whatever URL the caller passes.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Url

internal interface StorageApi {
    @DELETE
    suspend fun deleteStorage(@Url storageEndpoint: String): Response<Unit>
}
