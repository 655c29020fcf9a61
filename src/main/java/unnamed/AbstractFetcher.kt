/*
 * Fetches image bytes for the image pipeline on a background executor and buffers a response
 * stream into pooled memory. Subclasses supply handle() and getSourceName(). handleEvent marks the
 * request's origin, wraps the fetch in a FetchTask, registers that task as a callback on the
 * request context and then queues it on the executor. readResponse is the shared helper that
 * copies a stream into a pooled buffer.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ExecutorService
import com.facebook.imagepipeline.producers.ProducerContext
import com.facebook.imagepipeline.producers.Producer
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.producers.Consumer

abstract class AbstractFetcher(
    private val executor: ExecutorService, val streamCopier: ByteStreamPoolHolder
) : Producer {

    @Throws(IOException::class)
    abstract fun handle(request: ImageRequest): ResponseWrapper
    abstract fun getSourceName(): String

    /**
     * Final so that every subclass goes through the same origin, callback and executor steps.
     */
    final override fun handleEvent(consumer: Consumer, context: ProducerContext) {
        // The cast throws ClassCastException unless the pipeline passes a RequestImpl.
        val imageProducerContext = context as RequestImpl
        val requestListener = imageProducerContext.requestListener
        imageProducerContext.setOrigin("local", "fetch")
        val calculator = FetchTask(this, consumer, requestListener, context, getSourceName(), imageProducerContext.request, requestListener, context)
        // The callback is registered before execute, so it is already attached when the task
        // starts.
        imageProducerContext.addCallback(ListenerRegistration(4, this, calculator))
        executor.execute(calculator)
    }

    @Throws(IOException::class)
    fun readResponse(i: Int, stream: InputStream): ResponseWrapper {
        var buffer: BufferReference? = null
        val basicFactory = streamCopier
        try {
            if (i > 0) {
                val output = BufferedOutput(basicFactory.pool, i)
                val byteBuffer = try {
                    basicFactory.pooledByteStreams.copy(stream, output)
                    output.toByteBuffer()
                } finally {
                    output.close()
                }
                buffer = CloseUtils.wrap(byteBuffer)
            } else {
                val output = BufferedOutput(basicFactory.pool)
                val byteBuffer = try {
                    basicFactory.pooledByteStreams.copy(stream, output)
                    output.toByteBuffer()
                } finally {
                    output.close()
                }
                buffer = CloseUtils.wrap(byteBuffer)
            }
            return ResponseWrapper(buffer)
        } finally {
            StreamUtils.closeQuietly(stream)
            CloseUtils.close(buffer)
        }
    }
}
