/*
 * Builds an OkHttp cache of 52428800 bytes (50 MiB) at construction, in the external cache
 * directory when external storage is mounted and that directory exists, else in the internal cache
 * directory.
 */
package unnamed

import android.content.Context
import android.os.Environment
import java.io.File
import okhttp3.Cache

class HttpCacheHolder(val context: Context) {
    var cache: Cache

    init {
        cache = createCache()
    }

    fun createCache(): Cache {
        var cacheFile: File?
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheFile = context.externalCacheDir
            val fallbackFolder = cacheFile
            if (fallbackFolder == null) {
                cacheFile = context.cacheDir
            }
            return Cache(cacheFile!!, 52428800L)
        }
        return Cache(context.cacheDir, 52428800L)
    }
}
