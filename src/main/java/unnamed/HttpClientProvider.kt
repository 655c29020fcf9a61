/*
 * Hands out the OkHttpClient from clientHolder when one is set, otherwise builds a new client on
 * every call without storing it.
 */
package unnamed

import android.content.Context
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

object HttpClientProvider {
    @JvmField
    var clientHolder: ClientHolder? = null

    @JvmStatic
    fun getHttpClient(context: Context): OkHttpClient {
        val holder: ClientHolder? = clientHolder
        if (holder != null) {
            return holder.okHttpClient
        }
        // Zero timeouts mean no limit in OkHttp; responses are cached up to 10 MiB under
        // cacheDir/http-cache.
        return OkHttpClient.Builder().connectTimeout(0L, TimeUnit.MILLISECONDS)
            .readTimeout(0L, TimeUnit.MILLISECONDS)
            .writeTimeout(0L, TimeUnit.MILLISECONDS).cookieJar(AppCookieJar())
            .cache(Cache(File(context.cacheDir, "http-cache"), 10485760L)).build()
    }
}
