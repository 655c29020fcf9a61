/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind given at construction,
 * with target and argument cast to whatever types that branch expects. Each run reads only the
 * three constructor values and the objects they reach, so a kind paired with the wrong objects
 * fails with a ClassCastException only when run is called. Some branches complete futures or
 * notify listeners, others report mounts or drive UI fragments, and kind 22 asserts it is on the
 * UI thread. toString is specialised only for kind 5.
 */
package unnamed

import android.util.Log
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import androidx.work.impl.workers.ConstraintTrackingWorker
import au.com.jalreto.databinding.FragmentHomeBinding
import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.ui.home.pap.PapDriveAwayFragment
import au.com.jalreto.ui.home.pap.PapTrxDetailFragment
import au.com.jalreto.ui.home.settings.SettingsFragment
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.fabric.FabricUIManager
import com.facebook.react.fabric.mounting.mountitems.MountItem
import com.facebook.react.modules.devloading.DevLoadingModule
import com.facebook.react.uimanager.ViewManager
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import com.google.android.gms.common.api.Releasable
import androidx.work.impl.model.WorkSpec

/**
 * kind picks the branch in run; target and argument are untyped and each branch casts them itself,
 * so callers must pair them to match the kind.
 */
class DispatchRunnable4(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Takes the same three values in reverse order and delegates to the primary constructor, so
     * argument order at the call site decides which value becomes target.
     */
    constructor(argument: Any?, target: Any?, kind: Int) : this(kind, target, argument)

    override fun run() {
        when (kind) {
            // Kind 0 tells the menu's callback about a mode change, then acts on the popup only
            // while the menu view has a window token: a popup already showing is just recorded,
            // one with an anchor is shown and recorded, and one without an anchor is neither.
            0 -> {
                val t = target as TooltipHolder
                val popupRequest = argument as PopupRequest
                val ref = t.menu
                if (ref != null) {
                    val host = ref.callback
                    if (host != null) host.onMenuModeChange(ref)
                }
                val view = t.menuView as View?
                if (view?.windowToken != null) {
                    if (popupRequest.isShowing()) {
                        t.overflowPopup = popupRequest
                    } else if (popupRequest.anchorView != null) {
                        popupRequest.showPopup(0, 0, false, false)
                        t.overflowPopup = popupRequest
                    }
                }
                // Cleared on every path, including when the view is detached and nothing was
                // shown.
                t.pendingOpenRunnable = null
            }
            1 -> {
                val viewModel = argument as BiometricViewModel
                // The callback is created on first use here, so the failure report always has a
                // receiver.
                if (viewModel.authenticationCallback == null) {
                    viewModel.authenticationCallback = BiometricAuthCallback(viewModel, 0)
                }
                viewModel.authenticationCallback.onAuthenticationFailed()
            }
            2 -> {
                (target as CallbackHost).listener
            }
            3 -> {
                (argument as Runnable).run()
            }
            // Kind 4 forwards the future's outcome to the completer: a value goes to setResult,
            // cancellation cancels the completer, and an execution failure passes its unwrapped
            // cause to setException; pending is cleared in finally whichever way it ends.
            4 -> {
                var result: Any?
                try {
                    result = EmptyFactory.awaitValue(argument as CancellableFuture)
                    (target as FutureCompleter).callback?.setResult(result)
                } catch (e: CancellationException) {
                    (target as FutureCompleter).cancel(false)
                } catch (e: ExecutionException) {
                    val cause = e.cause
                    (target as FutureCompleter).callback?.setException(cause)
                } finally {
                    (target as FutureCompleter).pending = null
                }
            }
            // Kind 5 reports exactly once: onFailure gets the execution cause (or the exception
            // itself when the cause is null), any Error, or any RuntimeException, and the early
            // returns keep onSuccess from also running.
            5 -> {
                val future = argument as Future<*>
                val consumer = target as Consumer
                val result = try {
                    EmptyFactory.getDoneValue(future)
                } catch (e: ExecutionException) {
                    consumer.onFailure(e.cause ?: e)
                    return
                } catch (th: Error) {
                    consumer.onFailure(th)
                    return
                } catch (e: RuntimeException) {
                    consumer.onFailure(e)
                    return
                }
                consumer.onSuccess(result)
            }
            // Kind 8 invokes the stop method on argument with target by reflection, using the
            // variant that takes a reason string when it is present and the other one otherwise.
            8 -> {
                try {
                    val method = ActivityRecreator.stopWithReasonMethod
                    if (method != null) {
                        method.invoke(argument, target, false, "AppCompat recreation")
                    } else {
                        ActivityRecreator.stopMethod.invoke(argument, target, false)
                    }
                } catch (e: RuntimeException) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and other messages are swallowed without a log, and a
                    // rethrow from this catch is not caught by the Throwable handler below, which
                    // logs everything else.
                    if (e.javaClass == RuntimeException::class.java) {
                        if (e.message?.startsWith("Unable to stop") == true) {
                            throw e
                        }
                    }
                } catch (th: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th)
                }
            }
            // Kind 9 logs the spec id and passes the spec to the scheduler as a one-element array.
            9 -> {
                val workSpec = argument as WorkSpec
                val helper = PaymentActionHelper.getInstance()
                val TAG = WorkScheduler.TAG
                helper.logDebug(TAG, "Scheduling work ${workSpec.id}")
                (target as WorkScheduler).scheduler.schedule(arrayOf(workSpec))
            }
            10 -> {
                val list = argument as List<WorkItem>
                // The scheduler state is read again for each item, so every item is set and its
                // observer notified with the state current at that moment; an empty list does
                // nothing.
                for (workItem in list) {
                    val scheduler = target as Scheduler
                    val state = scheduler.currentState
                    workItem.state = state
                    workItem.notifyObserver(workItem.observer, state)
                }
            }
            // Kind 11 releases the releasable in finally, so it is released even when the runnable
            // throws.
            11 -> {
                try {
                    (target as Runnable).run()
                } finally {
                    (argument as Releasable).release()
                }
            }
            12 -> {
                // Kind 12 holds the worker's g lock while choosing, from h, between setting a new
                // CompletionSignal on i and chaining the given future into i.
                synchronized((target as ConstraintTrackingWorker).g) {
                    if (target.h) {
                        val signal = CompletionSignal()
                        target.i.set(signal)
                    } else {
                        target.i.setFuture(argument as CancellableFuture)
                    }
                }
            }
            13 -> {
                // Kind 13 reapplies the stored bottom-nav selection; when no id is stored the
                // navigation is left unchanged.
                val fragment = target as HomeFragment
                // Perform bottom nav selection
                val selectedId = fragment.getHomeViewModel().selectedNavItemId.value as Int?
                if (selectedId != null) {
                    (fragment.viewBinding as FragmentHomeBinding).homeBottomNav.setSelectedItemId(selectedId)
                }
            }
            // Kinds 14 and 15 close their fragment through the same helper.
            14 -> {
                FragmentHelpers.closeScreen(target as PapDriveAwayFragment)
            }
            15 -> {
                FragmentHelpers.closeScreen(target as PapTrxDetailFragment)
            }
            16 -> {
                val fragment = target as SettingsFragment
                val action = fragment.getHomeViewModel().pendingAction
                // Kind 16 acts only on FEEDBACK and then clears the pending action in every case,
                // so a later run does not repeat it.
                when (action) {
                    SettingsNavAction.FEEDBACK -> {
                        fragment.navigate(FeedbackNavAction(2131362507))
                    }
                    else -> Unit
                }
                fragment.getHomeViewModel().pendingAction = null
            }
            17 -> {
                try {
                    (target as ResponseQueue).queue.put(argument as Response)
                } catch (e: InterruptedException) {
                    // The put failed and the response is not queued; restoring the interrupt flag
                    // keeps the interruption visible to code further up this thread.
                    Thread.currentThread().interrupt()
                }
            }
            18 -> {
                val event = target as Event
                (argument as Dispatcher).dispatch(event)
            }
            20 -> {
                (target as com.facebook.react.animated.a).k(argument as RctEvent)
            }
            21 -> {
                val delegate = target as ReactPackageDelegate
                val fabricManager = delegate.owner as FabricUIManager
                // This flag is set before the null checks, so it is reset even when there is
                // nothing to report.
                FabricUIManager.i(fabricManager).set(false)
                val binding = FabricUIManager.b(fabricManager)
                @Suppress("UNCHECKED_CAST")
                val mountItems = argument as List<MountItem?>?
                if (mountItems != null && binding != null) {
                    // Several mount items can share a surface, so ids are collected without
                    // duplicates and null items skipped; items on surfaces 3, 3 and 5 give two
                    // reports, for 3 then 5.
                    val surfaceIds = mutableListOf<Int>()
                    for (mountItem in mountItems) {
                        val surfaceId = mountItem?.getSurfaceId()
                        if (surfaceId != null && !surfaceIds.contains(surfaceId)) {
                            surfaceIds.add(surfaceId)
                        }
                    }
                    for (surfaceId in surfaceIds) {
                        binding.reportMount(surfaceId)
                    }
                }
            }
            22 -> {
                // Throws before the task executes if this is not the UI thread.
                UiThreadUtil.assertOnUiThread()
                (argument as PendingTask).execute()
            }
            23 -> {
                // Locking on the LazyHolder class means two runs of this branch cannot both see
                // null and both assign; the optional callback then runs outside the lock.
                synchronized(LazyHolder::class.java) {
                    val lazy = target as LazyHolder
                    if (lazy.instance == null) {
                        lazy.instance = FontCompatHelper.getInstance()
                    }
                }
                (argument as Runnable?)?.run()
            }
            24 -> {
                val devLoading = target as DevLoadingModule
            }
            25 -> {
                val holder = target as Holder
                val entry = argument as Entry
                (holder.registry.threadGuard as ValueHolder).assertSameThread()
                val entryId = (entry as KeyedEntry).id
                @Suppress("UNCHECKED_CAST")
                (holder.registry.entries as SparseArray<Entry>).put(entryId, entry)
                (holder.registry.registered as SparseBooleanArray).put(entryId, true)
            }
            26 -> {
                @Suppress("UNCHECKED_CAST")
                val views = argument as List<ViewManager>
                // Kind 26 asks each view manager to trim memory; an empty list does nothing.
                for (view in views) {
                    view.trimMemory()
                }
            }
            // Kind 27 invokes the callback with the single argument true.
            27 -> {
                (argument as Callback).invoke(true)
            }
            else -> {
                // Notify a snapshot of the registered listeners
                val registry = argument as ListenerRegistry
                val status = target as com.google.android.play.core.assetpacks.bn
                synchronized(registry) {
                    // Any kind not matched above, such as 6, 7 or 19, notifies listeners. They are
                    // copied into a HashSet under the registry lock, so a listener that changes
                    // the registry while being notified does not disturb the iteration, and
                    // duplicates collapse to one call.
                    val listeners = HashSet(registry.listeners)
                    for (listener in listeners) {
                        (listener as DynamicInstallStatusListener).onSessionStateChanged(status)
                    }
                }
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 5 names its consumer; every other kind uses the default Object
            // description.
            5 -> "${DispatchRunnable4::class.java.simpleName},${target as Consumer}"
            else -> super.toString()
        }
    }
}
