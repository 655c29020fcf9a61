/*
 * Fans each image-pipeline request and producer callback out to two optional listeners, first
 * before second, skipping whichever is null. The first listener gets flattened arguments such as
 * the id, image request and prefetch flag read from the context, while the second gets the context
 * object itself. Whenever a first listener is set, its producer callbacks and onRequestStart cast
 * the context to BaseProducerContext, so any other ProducerContext throws ClassCastException.
 * requiresExtraMap is the only method that combines the two answers instead of just forwarding the
 * call.
 */
package unnamed

import com.facebook.imagepipeline.producers.ProducerListener2
import com.facebook.imagepipeline.producers.ProducerContext
import com.facebook.imagepipeline.producers.BaseProducerContext
import com.facebook.imagepipeline.producers.SettableProducerContext

/**
 * Each constructor argument is stored twice, once per interface it fills, so both fields for an
 * argument are null exactly when that argument is null.
 */
class ChainedProducerListener(
    firstListener: ImageRequestListener?,
    secondListener: ProducerListener?,
) : RequestListener, ProducerListener2 {

    /**
     * Receives producer callbacks with the context's id in place of the context.
     */
    @JvmField
    val firstProducerListener: ProducerEventListener? = firstListener

    @JvmField
    val secondProducerListener: ProducerListener2? = secondListener

    /**
     * Same object as firstProducerListener, seen through its request-callback type.
     */
    @JvmField
    val firstRequestListener: RequestEventListener? = firstListener

    /**
     * Same object as secondProducerListener; both receive contexts unchanged.
     */
    @JvmField
    val secondRequestListener: RequestListener? = secondListener

    /**
     * Success, failure and cancellation take a SettableProducerContext, so the first listener's
     * arguments are read without a cast.
     */
    override fun onRequestSuccess(producerContext: SettableProducerContext) {
        if (firstRequestListener != null) {
            firstRequestListener.onRequestSuccess(
                producerContext.imageRequest,
                producerContext.id,
                producerContext.isPrefetch()
            )
        }
        if (secondRequestListener != null) {
            secondRequestListener.onRequestSuccess(producerContext)
        }
    }

    override fun onRequestStart(producerContext: ProducerContext) {
        if (firstRequestListener != null) {
            // Only onRequestStart passes the caller context on to the first listener; this cast
            // throws ClassCastException for a context that is not a BaseProducerContext.
            val baseContext = producerContext as BaseProducerContext
            firstRequestListener.onRequestStart(
                baseContext.imageRequest,
                baseContext.callerContext,
                baseContext.id,
                baseContext.isPrefetch()
            )
        }
        if (secondRequestListener != null) {
            secondRequestListener.onRequestStart(producerContext)
        }
    }

    override fun onRequestFailure(
        producerContext: SettableProducerContext,
        throwable: Throwable?
    ) {
        if (firstRequestListener != null) {
            firstRequestListener.onRequestFailure(
                producerContext.imageRequest,
                producerContext.id,
                throwable,
                producerContext.isPrefetch()
            )
        }
        if (secondRequestListener != null) {
            secondRequestListener.onRequestFailure(producerContext, throwable)
        }
    }

    /**
     * Cancellation hands the first listener nothing but the id.
     */
    override fun onRequestCancellation(producerContext: SettableProducerContext) {
        if (firstRequestListener != null) {
            firstRequestListener.onRequestCancellation(producerContext.id)
        }
        if (secondRequestListener != null) {
            secondRequestListener.onRequestCancellation(producerContext)
        }
    }

    override fun onProducerStart(context: ProducerContext, producerName: String?) {
        if (firstProducerListener != null) {
            // The cast sits inside the null check, so with no first listener any context type is
            // accepted.
            firstProducerListener.onProducerStart((context as BaseProducerContext).id, producerName)
        }
        if (secondProducerListener != null) {
            secondProducerListener.onProducerStart(context, producerName)
        }
    }

    override fun onProducerFinishWithSuccess(
        context: ProducerContext,
        producerName: String?,
        extraMap: MutableMap<String?, String?>?
    ) {
        if (firstProducerListener != null) {
            firstProducerListener.onProducerFinishWithSuccess((context as BaseProducerContext).id, producerName, extraMap)
        }
        if (secondProducerListener != null) {
            secondProducerListener.onProducerFinishWithSuccess(context, producerName, extraMap)
        }
    }

    override fun onProducerFinishWithFailure(
        context: ProducerContext,
        producerName: String?,
        throwable: Throwable?,
        extraMap: MutableMap<String?, String?>?
    ) {
        if (firstProducerListener != null) {
            firstProducerListener.onProducerFinishWithFailure((context as BaseProducerContext).id, producerName, throwable, extraMap)
        }
        if (secondProducerListener != null) {
            secondProducerListener.onProducerFinishWithFailure(context, producerName, throwable, extraMap)
        }
    }

    override fun onProducerFinishWithCancellation(context: ProducerContext) {
        if (firstProducerListener != null) {
            firstProducerListener.onProducerFinishWithCancellation((context as BaseProducerContext).id)
        }
        if (secondProducerListener != null) {
            secondProducerListener.onProducerFinishWithCancellation(context)
        }
    }

    override fun onUltimateProducerReached(
        context: ProducerContext,
        producerName: String?,
        success: Boolean
    ) {
        if (firstProducerListener != null) {
            firstProducerListener.onUltimateProducerReached((context as BaseProducerContext).id, producerName, success)
        }
        if (secondProducerListener != null) {
            secondProducerListener.onUltimateProducerReached(context, producerName, success)
        }
    }

    /**
     * Worked cases: first returns true, so the second is never called and the result is true;
     * first null or false and second true gives true; both listeners null gives false.
     */
    override fun requiresExtraMap(context: ProducerContext, producerName: String?): Boolean {
        var result: Boolean?
        result = if (firstProducerListener == null) null else firstProducerListener.requiresExtraMap((context as BaseProducerContext).id)
        // the second listener is only asked when the first one did not require the map
        result = if (result == true) result else if (secondProducerListener == null) null else secondProducerListener.requiresExtraMap(context, producerName)
        // A null result, meaning no listener answered, counts as not requiring the map.
        return result == true
    }

    override fun onIntermediateChunkStart(context: ProducerContext, producerName: String?) {
        if (firstProducerListener != null) {
            firstProducerListener.onIntermediateChunkStart((context as BaseProducerContext).id, producerName)
        }
        if (secondProducerListener != null) {
            secondProducerListener.onIntermediateChunkStart(context, producerName)
        }
    }
}
