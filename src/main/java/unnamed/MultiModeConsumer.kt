/*
 * Sits between a producer and a downstream consumer, and uses the mode number to change what is
 * passed on. Mode 0 forwards only the final reference. Mode 1 forwards a copy of an encoded
 * buffer. Mode 2 forwards null on the final result. Mode 3 forwards everything, then releases the
 * next throttled request once the stream ends by completion, failure or a last result.
 */
package unnamed

import android.util.Pair
import com.facebook.imagepipeline.producers.Producer
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.ThrottlingProducer

class MultiModeConsumer : BaseConsumer2 {

    @JvmField
    val pendingQueue: Producer

    // Selects how results are forwarded; mode 3 also releases the next throttled request
    @JvmField
    var mode: Int

    /**
     * Mode 1 is used with EncodedReferenceProducer.
     */
    constructor(producer: EncodedReferenceProducer, consumer: Consumer) : super(consumer) {
        mode = 1
        pendingQueue = producer
    }

    /**
     * Mode 0 is used for result filtering.
     */
    constructor(producer: ResultFilterProducer, consumer: ResultFilterConsumer) : this(producer, consumer, 0)

    constructor(producer: Producer, consumer: Consumer, mode: Int) : super(consumer) {
        this.mode = mode
        pendingQueue = producer
    }

    /**
     * Mode 3 is the only mode that calls runNextPending from onCompletion and onFailure.
     */
    constructor(producer: ThrottlingProducer, consumer: Consumer) : this(producer, consumer, 3)

    /**
     * Downstream is notified before a slot is released, so the next request cannot start ahead of
     * this notification.
     */
    override fun onCompletion() {
        when (mode) {
            3 -> {
                consumer.notifyCompletion()
                runNextPending()
            }
            else -> super.onCompletion()
        }
    }

    override fun onFailure(e: Throwable) {
        when (mode) {
            3 -> {
                consumer.notifyFailure(e)
                runNextPending()
            }
            else -> super.onFailure(e)
        }
    }

    override fun onNewResult(status: Int, result: Any?) {
        when (mode) {

            // Intermediate results are dropped, and only the result flagged last is forwarded.
            0 -> {
                val reference = result as CloseableRef?
                if (!Consumer.isNotLast(status)) {
                    consumer.notifyNewResult(status, reference)
                }
            }

            // If the payload is invalid or null, null is forwarded. Otherwise a copy of bufferRef
            // is forwarded, and the finally block closes that copy after the call whether it
            // succeeded or threw.
            1 -> {
                val encoded = result as EncodedPayload?
                var close: CloseableRefImpl? = null
                try {
                    if (EncodedPayload.isValid(encoded) && encoded != null) {
                        close = CloseableRef.copyOf(encoded.bufferRef)
                    }
                    consumer.notifyNewResult(status, close)
                } finally {
                    CloseableRef.closeSafely(close)
                }
            }

            // Every result value is discarded, and downstream sees a single null when the last
            // status arrives.
            2 -> {
                if (Consumer.isLast(status)) {
                    consumer.notifyNewResult(status, null)
                }
            }

            else -> {
                // The result is forwarded unchanged, and the slot is released only once the last
                // result has been forwarded.
                consumer.notifyNewResult(status, result)
                if (Consumer.isLast(status)) {
                    runNextPending()
                }
            }
        }
    }

    // Hands the next queued request to the executor, or frees a slot when none is waiting
    fun runNextPending() {
        // Lock on the producer so that polling the queue and updating activeCount happen together.
        val throttlingProducer = pendingQueue as ThrottlingProducer
        val pair = synchronized(throttlingProducer) {
            val next = throttlingProducer.pendingRequests.poll() as Pair<*, *>?
            if (next == null) {
                // With nothing waiting, one active slot is freed so that a new request can start
                // directly.
                throttlingProducer.activeCount--
            }
            next
        }
        // The next request is scheduled after the lock is released.
        if (pair != null) {
            throttlingProducer.executor.execute(NextRequestRunnable(this, pair))
        }
    }
}
