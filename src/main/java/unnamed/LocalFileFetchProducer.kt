/*
 * Fetches the local source file of an image request as an encoded image. It opens the file, takes
 * the file's length as the expected size and passes both to the base fetcher's readResponse.
 */
package unnamed

import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.request.ImageRequest

class LocalFileFetchProducer(
    service: ExecutorService,
    md: ByteStreamPoolHolder
) : AbstractFetcher(service, md) {

    override val sourceName: String
        get() = "LocalFileFetchProducer"

    @Throws(IOException::class)
    override fun handle(imageRequest: ImageRequest): EncodedImage {
        // A missing or unreadable file throws FileNotFoundException here, before its length is
        // read.
        val inputStream = FileInputStream(imageRequest.sourceFile().toString())
        val length = imageRequest.sourceFile().length().toInt()
        return readResponse(length, inputStream)
    }
}
