/*
 * Packs several unrelated deferred actions into one Runnable and picks the action by mode, with p
 * and obj as that action's operands and flag as its boolean input or state. The secondary
 * constructors fix the mode to 1, 0 or 3, so mode 2, mode 4 and the fallback branch are reached
 * only through the primary constructor. Mode 1 writes flag across runs, so one instance carries
 * state between calls.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.view.View

import com.google.android.material.behavior.SwipeDismissBehavior

import java.util.Locale
import java.util.concurrent.Executor
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent

class GenericRunnable(val p: Any?, var flag: Boolean, val obj: Any?, val mode: Int) : Runnable {

    // Simple lifecycle event propagation
    constructor(registry: androidx.lifecycle.LifecycleRegistry, event: LifecycleEvent) : this(event, false, registry, 1)

    // Runs the work on the given executor
    constructor(executor: CameraState, instance: Executor?) : this(executor, false, instance, 0)

    constructor(behavior: SwipeDismissBehavior<*>, `object`: View?, flag: Boolean) : this(behavior, flag, `object`, 3)

    override fun run() {

        when (mode) {

            // Here obj is the Executor, and the run is handed to it as a TaskRunnable wrapping
            // this instance.
            0 -> {
                val executor: Executor = obj as Executor
                executor.execute(TaskRunnable(this, 6))
            }

            1 -> {

                // flag makes the event fire at most once: the first run delivers it and sets flag,
                // and later runs do nothing.
                if (!flag) {
                    (obj as androidx.lifecycle.LifecycleRegistry).handleLifecycleEvent(p as LifecycleEvent)
                    flag = true
                }

            }

            2 -> {
                // The two window flags are swapped as a pair, so after each run exactly one of
                // them is set.
                if (flag) {
                    (obj as Activity) .getWindow().addFlags(1024);
                    (obj as Activity) .getWindow().clearFlags(2048);
                } else {
                    (obj as Activity) .getWindow().addFlags(2048);
                    (obj as Activity) .getWindow().clearFlags(1024);
                }
            }

            // The holder is updated before the signal completes, so anything waiting on the signal
            // resumes only after the update.
            4 -> {

                (p as StateHolder).update(flag);
                (obj as CompletionSignal).complete(null)
            }

            3 -> {

                // Handle the swipe gesture
                val dismiss: SwipeDismissBehavior<*> = p as SwipeDismissBehavior<*>
                val helper = dismiss.a
                if (helper != null && helper.isRunning()) {
                    // Still settling: run again on the next animation frame
                    ViewAnimations.postOnAnimation(obj as View, this)
                } else if (flag ) {
                    // If the view can be dismissed, notify the callback
                    val callback = dismiss.b
                    callback?.onDismiss(obj as View?)
                }

            }

            else -> {
                val dispatcher = p as TagDispatcher
                val trace_id = obj as String?

                val andSet: Int = dispatcher.state.getAndSet(1)
                if (andSet != 2) {
                    dispatcher.state.set(andSet)

                    return
                }
                try {

                    // With flag set, the old visitor session is ended and the trace_id cookie
                    // expired before any new value is written.
                    if (flag ) {
                        dispatcher.webView.loadUrl("javascript:utag.track('kill_visitor_session', { event: 'kill_visitor_session', 'cp.trace_id' : utag.data['cp.trace_id'] });")
                        dispatcher.webView
                            .loadUrl("javascript:document.cookie = 'trace_id=; expires=Thu, 01 Jan 1970 00:00:01 GMT; path=/'")
                    }

                    if (!TextUtils.isEmpty(trace_id)) {
                        val formatArgs = arrayOf<Any?>(trace_id )
                        val format = String.format(
                            Locale.ROOT,
                            "javascript:document.cookie = 'trace_id=%s; expires=0; path=/';",
                            *formatArgs )

                        dispatcher.webView.loadUrl(format)
                    }
                    // The reload runs even when no trace id was given, and a failure in any step
                    // is logged instead of thrown.
                    dispatcher.webView .reload()

                } catch (ex: Throwable) {
                    dispatcher.logger.error(2132017618, ex);
                }

            }

        }

    }
}
