/*
 * Adapts one BaseConsumer to two kinds of receiver, chosen by kind. Kind 0 sends results,
 * failures, progress and cancellation to a ProducerRequestState. Any other kind sends them to a
 * ProducerRunnable, with each call bracketed by TraceHelper.checkTracing. The one-argument
 * constructor always picks kind 1. target is cast on every callback, so it must match the kind or
 * the cast throws.
 */
package unnamed

import java.io.Closeable
import com.facebook.imagepipeline.producers.BaseConsumer

// kind 0 forwards to a ProducerRequestState, any other kind to a ProducerRunnable
class ConsumerWrapper(
  @JvmField val target: Any,
  @JvmField var kind: Int,
) : BaseConsumer() {
  override fun onNewResult(i: Int, obj: Any?) {
    when (kind) {
      // The state's own producerContext is passed along with the result and its status flags.
      0 -> (target as ProducerRequestState).handleNewResult(obj, i, target.producerContext)
      else -> {
        // A null result is allowed through the nullable cast, and the runnable receives it as is.
        val closeable = obj as Closeable?
        try {
          TraceHelper.checkTracing()
          (target as ProducerRunnable).onConsumerNewResult(this, closeable, i)
        } finally { TraceHelper.checkTracing() }
      }
    }
  }

  override fun onFailure(th: Throwable) {
    when (kind) {
      0 -> {
        val state = target as ProducerRequestState
        val context = state.producerContext
        // The request listener hears of the failure only when setFailure returns true.
        if (state.setFailure(th, context.extras)) {
          state.requestListener.onRequestFailure(context, th)
        }
      }
      else -> {
        try {
          TraceHelper.checkTracing()
          (target as ProducerRunnable).onConsumerFailure(this, th)
        } finally { TraceHelper.checkTracing() }
      }
    }
  }

  override fun onCancellation() {
    when (kind) {
      0 -> {
        val state = target as ProducerRequestState
        synchronized(state) {
          val closed = synchronized(state) { state.closed }
          StateChecks.checkState(closed)
        }
      }
      else -> {
        try { TraceHelper.checkTracing()
          val runnable: ProducerRunnable = target as ProducerRunnable
          synchronized(runnable) {
            // A wrapper that is no longer the runnable's current consumer returns here. The
            // finally block still runs, and nothing is cleared or restarted.
            if (runnable.forwardingConsumer !== this) return
            runnable.forwardingConsumer = null
            runnable.multiplexContext = null
            // The last intermediate result is closed before its reference is dropped, while the
            // runnable is still locked.
            ProducerRunnable.closeSafely(runnable.lastIntermediateResult)
            runnable.lastIntermediateResult = null
          }
          // This runs after the lock is released, once the stale consumer state has been cleared.
          runnable.startInputProducerIfNeeded(3)
        } finally { TraceHelper.checkTracing() }
      }
    }
  }

  override fun onProgressUpdate(f: Float) {
    when (kind) {
      0 -> (target as ProducerRequestState).setProgress(f)
      else -> {
        try {
          TraceHelper.checkTracing()
          (target as ProducerRunnable).onConsumerProgress(this, f)
        } finally { TraceHelper.checkTracing() }
      }
    }
  }

  /**
   * Wraps a runnable as kind 1, which takes the ProducerRunnable branch of every callback.
   */
  constructor(runnable: ProducerRunnable) : this(runnable, 1)
}
