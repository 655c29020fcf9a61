/*
 * A decode consumer that treats the whole encoded buffer as decodable and hands only the final
 * result to the job scheduler.
 */
package unnamed

class DecodeConsumer(
    imageDecodeProducer: ImageDecodeProducer,
    consumer: ImageConsumer,
    producerContext: ImageProducerContext,
    isFinal: Boolean,
    status: Int
) : BaseDecodeConsumer(imageDecodeProducer, consumer, producerContext, isFinal, status) {
    override fun getIntermediateEndOffset(encodedImage: EncodedImageData): Int {
        // The end offset for intermediate results is the whole encoded size.
        return encodedImage.size
    }

    override fun getImageDecodeOptions(): FullImageDecodeOptions {
        return FullImageDecodeOptions().apply {
            scaleType = 0
            fromCache = false
            forceDecode = false
        }
    }

    @Synchronized
    override fun updateDecodeJob(
        encodedImage: EncodedImageData?,
        status: Int
    ): Boolean {
        // Non-last statuses return false without touching the scheduler, so only the last result
        // ever reaches updateJob.
        return if (ImageConsumer.isNotLast(status)) false else jobScheduler.updateJob(encodedImage, status)
    }
}
