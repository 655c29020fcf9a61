/*
 * Retrofit interface whose suspending GET on /api/config returns an SvConfig.
 */
package unnamed

import au.com.jalreto.data.models.config.SvConfig
import retrofit2.http.GET

interface ConfigApi {
    @GET("/api/config")
    suspend fun fetchConfig(): SvConfig
}
