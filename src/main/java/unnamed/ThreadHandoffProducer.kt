/*
 * Moves the work of inputProducer onto another thread through a handoff queue. Each produce call
 * wraps the consumer in a runnable and registers cancellation callbacks built from that runnable
 * on the producer context. It then either parks the runnable while the queue is paused or hands it
 * to the queue's executor at once.
 */
package unnamed

import java.util.Deque
import java.util.concurrent.Executor
import com.facebook.imagepipeline.producers.ProducerContext
import com.facebook.imagepipeline.producers.ThreadHandoffProducerQueue
import com.facebook.imagepipeline.producers.Producer
import com.facebook.imagepipeline.producers.Consumer

class ThreadHandoffProducer<T>(
    val inputProducer: Producer<T>,
    val threadHandoffProducerQueue: ThreadHandoffProducerQueue
) : Producer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun produce(consumer: Consumer<T>, context: ProducerContext) {
        Trace.isTracing()
        val producerContext = context as DefaultProducerContext
        val listener = producerContext.producerListener

        val mDispose = HandoffProducerRunnable(consumer, listener, context, this)
        val cancellationSignal = HandoffCancellationCallbacks(mDispose, this)
        // The callbacks are registered before the runnable is queued or run, so they are already
        // in place once the work can start.
        producerContext.addCallbacks(cancellationSignal)

        val queue = threadHandoffProducerQueue as HandoffQueueImpl
        // While the queue is paused the runnable is parked, otherwise it runs right away.
        synchronized(queue) {
            // The check of isQueueing and the add or execute happen under one lock on the queue,
            // so another change of queue state that takes the same lock cannot come between them.
            if (queue.isQueueing) {
                (queue.pendingRunnables as Deque<Runnable>).add(mDispose)
            } else {
                (queue.executor as Executor).execute(mDispose)
            }
        }

    }
}
