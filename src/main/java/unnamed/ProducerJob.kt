package unnamed

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import com.facebook.imagepipeline.producers.ProducerListener2
import com.facebook.imagepipeline.producers.BaseConsumer

abstract class ProducerJob(
    val consumer: BaseConsumer,
    val producerListener: ProducerListener2,
    val producerContext: ProducerContext2,
    val producerName: String
): Runnable{

    /**
     * 0 not started, 1 running, 2 cancelled, 3 succeeded, 4 failed.
     */
    val state: AtomicInteger = AtomicInteger(0)

    init {
        // The start is reported when the job is constructed, not when it runs.
        producerListener.onProducerStart(producerContext, producerName)
    }


    fun cancel(){
        //Only cancel if it has not started yet
        if(state.compareAndSet(0,2)) onCancellation()
    }

    override fun run() {
        produce()
    }

    @Throws(IOException::class)
    abstract fun produceResult(): Any?

    abstract fun builtExtraMap(result: Any?): MutableMap<String, Any?>

    open fun onSuccess(result: Any?) {
        //Write for the consumer listener
        producerListener.onProducerFinishWithSuccess(
            producerContext,
            producerName,
            if (producerListener.requiresExtraMap(producerContext, producerName)) builtExtraMap(result) else null
        )
        consumer.onNewResult(1,result)
    }

    open fun onFailure(e: Exception){
        //Write for the consumer listener
        producerListener.requiresExtraMap(producerContext,producerName)
        producerListener.onProducerFinishWithFailure(producerContext,producerName,e,null)
        consumer.onFailure(e)
    }

    open fun onCancellation(){
        //Write for the consumer listener
        producerListener.requiresExtraMap(producerContext,producerName)
        producerListener.onProducerFinishWithCancellation(producerContext,producerName)
        consumer.onCancellation()
    }

    abstract fun releaseResult(result: Any?)

    /**
     * Produces the result and passes it to the consumer; a failure is reported instead.
     * Does nothing if the job has already started or was cancelled.
     */
    fun produce(){
        //Already started or cancelled
        if(!state.compareAndSet(0,1))return
        var result:Any? = null
        try {
            result = produceResult()
        }catch (e: Exception){
            // The state is set before listeners are told, so a cancel from inside a callback finds
            // it already settled.
            state.set(4)
            onFailure(e)
            return
        }
        state.set(3)
        try {
            onSuccess(result)
        }finally {
            // The result is released even when onSuccess throws; a failed produceResult has
            // nothing to release.
            releaseResult(result)
        }
    }
}
