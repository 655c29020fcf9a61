/*
 * Wraps a producer run as a result holder. Construction copies the context extras, reports request
 * start to the listener and then starts the producer with a ConsumerWrapper around this instance.
 * Results reach setResult through onNewResult. Closing an unfinished request reports cancellation
 * and cancels the context.
 */
package unnamed

import com.facebook.imagepipeline.producers.BaseConsumer
import com.facebook.imagepipeline.producers.SettableProducerContext
import com.facebook.imagepipeline.producers.Producer

abstract class BaseSettableProducer(
    producer: Producer, settableProducerContext: SettableProducerContext,
    requestListener: ChainedProducerListener
) : BaseProducer() {
    val producerContext: SettableProducerContext
    val requestListener: ProducerListener
    override fun close(): Boolean {
        if (!super.close()) {
            return false
        }
        // Only an unfinished request is cancelled; a finished one just returns true once the base
        // close succeeds.
        if (!isFinished()) {
            this.requestListener.onCancellation(producerContext)
            producerContext.cancel()
        }
        return true
    }

    open fun onNewResult(newResult: Any?, status: Int, producerContext: SettableProducerContext) {
        val isLast = BaseConsumer.isLast(status)
        // onRequestSuccess fires only when setResult accepts the value and the status marks it
        // last; intermediate results are stored without any listener call.
        if (setResult(newResult, isLast, producerContext.extras) && isLast) {
            this.requestListener.onRequestSuccess(this.producerContext)
        }
    }

    init {
        producerContext = settableProducerContext
        this.requestListener = requestListener
        DataFetcher.isTracing()
        extras = settableProducerContext.extras
        DataFetcher.isTracing()
        // Start is reported before produceResults is called, so the listener sees the start before
        // anything the producer triggers.
        requestListener.onRequestStart(this.producerContext)
        DataFetcher.isTracing()
        producer.produceResults(ConsumerWrapper(this, 0), settableProducerContext)
    }
}
