/*
 * Serves an image request from the app's bundled assets by opening the asset as a stream and,
 * where possible, reading its length first. Both go to the inherited readResponse.
 */
package unnamed

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import java.io.IOException
import java.util.concurrent.ExecutorService

class LocalAssetFetchProducer(
    executor: ExecutorService,
    pooledByteBufferFactory: ByteStreamPoolHolder,
    private val assetManager: AssetManager,
) : AbstractFetcher(executor, pooledByteBufferFactory) {
    override fun getSourceName(): String {
        return "LocalAssetFetchProducer"
    }

    @Throws(IOException::class)
    override fun handle(imageRequest: ImageFetchRequest): FetchedImage {
        // Drops the leading slash of the URI path, so "/img/a.png" becomes the asset name
        // "img/a.png".
        val assetPath = imageRequest.uri.path!!.substring(1)
        val inputStream = assetManager.open(assetPath, AssetManager.ACCESS_STREAMING)
        var descriptor: AssetFileDescriptor? = null
        // openFd throws for assets it cannot map, such as compressed ones, so the size falls back
        // to -1 rather than failing the fetch.
        val size =
            try {
                descriptor = assetManager.openFd(assetPath)
                descriptor.length.toInt()
            } catch (e: IOException) {
                -1
            } finally {
                // A failure to close the descriptor does not change the result
                try {
                    descriptor?.close()
                } catch (e: IOException) {
                }
            }
        // The stream opened above is handed over here, with the length or -1.
        return readResponse(size, inputStream)
    }
}
