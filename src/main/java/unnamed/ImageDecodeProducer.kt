/*
 * Decodes images by placing a decoding consumer between the caller's consumer and an upstream
 * producer. Each request picks a consumer based on whether its source is progressive. The upstream
 * producer then feeds encoded data into that consumer, which receives this producer's settings
 * through `this`.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import com.facebook.imagepipeline.producers.ProducerContext
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig
import com.facebook.imagepipeline.decoder.ProgressiveJpegParser
import com.facebook.imagepipeline.producers.Producer
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.core.CloseableReferenceFactory

class ImageDecodeProducer(
  val byteArrayPool: ByteArrayPool,
  executor: ExecutorService,
  val imageDecoder: ImageDecoder,
  val progressiveJpegConfig: ProgressiveJpegConfig,
  val resizeEnabled: Boolean,
  val decodeCancellationEnabled: Boolean,
  val progressiveEnabled: Boolean,
  val inputProducer: Producer,
  val decodeLimit: Int,
  val closeableReferenceFactory: CloseableReferenceFactory
) : Producer {

  /**
   * Stored as a plain Executor; the consumers receive it through `this`.
   */
  val executor: Executor = executor

  override fun produceResults(consumer: Consumer, context: ProducerContext) {
    // Runs before any consumer is built for the request.
    DataFetcher.ensureReady()

    // Any context that is not a DefaultProducerContext makes this cast throw.
    val jpegInputSystem = (context as DefaultProducerContext).request.source
    // Progressive sources are parsed incrementally before decoding
    val bitmapConsumer: DecodeConsumer = if (!DecodeMimeTypeUtils.isProgressiveSource(jpegInputSystem)) {
      NonProgressiveDecodeConsumer(this, consumer, context, progressiveEnabled, decodeLimit)
    } else {
      // A new parser is made for each request, and all of them draw from the same byteArrayPool.
      ProgressiveDecodeConsumer(
        this,
        consumer,
        context,
        ProgressiveJpegParser(byteArrayPool),
        progressiveJpegConfig,
        progressiveEnabled,
        decodeLimit
      )
    }

    // Decoding starts only when upstream delivers results to bitmapConsumer.
    inputProducer.produceResults(bitmapConsumer, context)
  }
}
