/*
 * Subscribes consumers to an upstream image producer. In mode 0 the consumer is wrapped in a
 * DelayedConsumer that also refers back to this producer. Otherwise the stored config is cast to a
 * ScheduledExecutorService; when it is present, a CaseRunnable is scheduled, and without it the
 * consumer subscribes to upstream directly.
 */
package unnamed

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class ScheduledDelayedPublisher(
    upstream: InputProducer,
    config: ProducerConfig,
) : ImageProducer<Any?> {

    val mode: Int = 0
    val upstream: ImageProducer<Any?> = upstream

    // Holds the scheduler when mode is not 0.
    val scheduler: Any? = config

    override fun subscribe(consumer: ImageConsumer<Any?>, context: ImageProducerContext) {
        when (mode) {

            0 -> upstream.subscribe(DelayedConsumer(
                producer = this,
                consumer = consumer,
                context = context
            ), context)

            else -> {

                // This cast requires a ProducerContextImpl, and the schedule delay comes from its
                // request's minimumSamplingSize, read as milliseconds.
                val imageRequest = (context as ProducerContextImpl).imageRequest
                val executor = scheduler as ScheduledExecutorService?

                if (executor != null) {
                    executor.schedule(
                        CaseRunnable(16, this, consumer, context),
                        imageRequest.minimumSamplingSize.toLong(),
                        TimeUnit.MILLISECONDS
                    )
                } else {
                    upstream.subscribe(consumer, context)
                }
            }
        }
    }
}
