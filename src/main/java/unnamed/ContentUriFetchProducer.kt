/*
 * Opens an input stream for the request through the Android ContentResolver and hands it, with an
 * unknown length, to the inherited getEncodedImage to build the EncodedImage; the executor and
 * buffer holder go straight to AbstractFetcher.
 */
package unnamed

import android.content.ContentResolver
import java.io.IOException
import java.util.concurrent.ExecutorService
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.request.ImageRequest

class ContentUriFetchProducer(
    executor: ExecutorService,
    pooledByteBufferFactory: ByteStreamPoolHolder,
    private val contentResolver: ContentResolver,
) : AbstractFetcher(executor, pooledByteBufferFactory) {
    @Throws(IOException::class)
    override fun handle(imageRequest: ImageRequest): EncodedImage {
        val uri = imageRequest.b
        // openInputStream may return null, and checkNotNull then throws IllegalStateException
        // instead of passing null on.
        val inputStream = contentResolver.openInputStream(uri)
        // -1: the stream size is not known
        return getEncodedImage(-1, checkNotNull(inputStream) { "ContentResolver returned null InputStream" })
    }

    override fun getSourceName(): String {
        return "QualifiedResourceFetchProducer"
    }
}
