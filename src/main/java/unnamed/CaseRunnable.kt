/*
 * Packs many unrelated deferred tasks into one Runnable. In run, caseId picks a branch, and that
 * branch casts the three untyped slots to the types it needs. The casts happen only when run
 * executes, so an id paired with the wrong arguments fails with ClassCastException at that point,
 * not at construction. Branches register camera listeners, swap observed sources, feed processor
 * outcomes into completers, handle surface requests, load emoji fonts, share an offer image, chain
 * tasks, signal a condition and open connections. The runnable keeps no mutable state of its own,
 * and its effects go through the objects in its slots or through static helpers.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.util.Size
import android.view.Surface
import android.view.View
import androidx.appcompat.app.`ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0`
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.ui.home.loyalty.rewardselection.OfferRewardDetailsFragment
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorDetailsBottomSheetView
import com.facebook.react.common.LifecycleState
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.IOException
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

/**
 * Runnable whose work is chosen by [caseId]; the meaning of [first], [second] and [third] depends on the case.
 */
class CaseRunnable(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Runnable {

    override fun run() {
        when (caseId) {
            // Records the listener in the registry's list and its executor in the map keyed by
            // that listener, so both are stored before this branch returns.
            0 -> {
                val host = first as CameraDeviceHost
                val executor = second as Executor?
                val listener = third as CaptureListener?
                val registry = host.captureCallbacks
                registry.callbacks.add(listener)
                registry.executors[listener] = executor
            }
            // Relays the prepared-surface event for this session and surface to the forwarder's
            // stateCallback through the compat helper, passing nulls unchanged.
            1 -> {
                val forwarder = first as SessionStateForwarder
                val session = second as CameraCaptureSession?
                val surface = third as Surface?
                SessionCallbackCompat.onSurfacePrepared(forwarder.stateCallback, session, surface)
            }
            // Moves the mediator from previous to next. Previous is removed first, and only when
            // it is non-null, so the first binding (previous null) just adds next.
            3 -> {
                val binding = first as SourceBinding
                val previous = second as ObservedSource?
                val next = third as ObservedSource?
                if (previous != null) {
                    (binding.mediator as SourceMediator).removeSource(previous)
                }
                (binding.mediator as SourceMediator).addSource(next)
            }
            // Success completes the completer with null, and a RuntimeException completes it
            // exceptionally, so a waiter sees the error. Only RuntimeException is caught, so an
            // Error leaves the completer unset and propagates out of run.
            4 -> {
                val wrapper = first as ProcessorWrapper
                val request = second as ProcessingRequest?
                val completer = third as ResultCompleter
                try {
                    wrapper.processor.process(request)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }
            // isClosed is read when run executes, not when the runnable is built, so a wrapper
            // closed in between takes closedAction. Exactly one of the two actions runs.
            5 -> {
                val wrapper = first as ProcessorWrapper
                val closedAction = second as Runnable
                val openAction = third as Runnable
                if (wrapper.isClosed) {
                    closedAction.run()
                } else {
                    openAction.run()
                }
            }
            6 -> {
                val binding = first as SourceBinding
                val completer = second as ResultCompleter
                try {
                    `ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0`.m(binding.pendingItem)
                    throw NullPointerException()
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }
            7 -> (first as EntryProcessor).processEntry(second as EntryScope?, third as Map.Entry<*, *>?)
            8 -> {
                val controller = first as SurfaceViewController
                val request = second as SurfaceRequestInfo
                val releaseListener = third as SurfaceReleaseListener?
                val handler = controller.requestHandler
                // The previous request is cancelled before this one is either declined or stored
                // below.
                handler.cancelPreviousRequest()
                // A pending invalidate consumes this request. The flag is cleared so only this
                // request is declined, and the completer is set to null after
                // willNotProvideSurface.
                if (handler.pendingInvalidate) {
                    handler.pendingInvalidate = false
                    request.willNotProvideSurface()
                    request.completer.set(null)
                } else {
                    handler.surfaceRequest = request
                    handler.releaseListener = releaseListener
                    val resolution: Size = request.resolution
                    handler.targetSize = resolution
                    handler.wasSurfaceProvided = false
                    // When the current surface cannot complete the request, the holder is fixed to
                    // the requested resolution, for example 1920 by 1080, and the request stays
                    // stored in the handler.
                    if (!handler.tryToComplete()) {
                        CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        handler.implementation.surfaceView.holder.setFixedSize(resolution.width, resolution.height)
                    }
                }
            }
            9 -> {
                val loader = first as EmojiFontLoader
                val listener = second as EmojiLoadListener
                val executor = third as ThreadPoolExecutor
                try {
                    // A null config becomes a RuntimeException, so it takes the same failure path
                    // as any other setup error.
                    val config = SharedHelpers.createEmojiFontConfig(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.metadataLoader as FontMetadataLoader
                    // The executor is assigned while holding the metadata loader's lock, so code
                    // that reads it under that lock sees the new value.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    config.metadataLoader.load(LoadCallbackBridge(listener, executor))
                } catch (e: Throwable) {
                    // Any Throwable, including the missing-provider case, is reported to onFailed,
                    // and the executor is then shut down.
                    listener.onFailed(e)
                    executor.shutdown()
                }
            }
            // Acts only while the operation is still awaiting container changes. The operation is
            // removed before the static call, so a later run for it finds nothing to do.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val awaitingContainerChanges = first as MutableList<Any?>
                val operation = second as PendingFragmentOperation
                val controller = third as androidx.fragment.app.e
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation)
                    androidx.fragment.app.e.m(operation)
                }
            }
            // The helper is only cast. The static call writes the screen bounds of view into
            // lastInEpicenterRect.
            11 -> {
                val helper = first as TransitionHelper
                val view = second as View?
                val lastInEpicenterRect = third as Rect
                TransitionHelper.getBoundsOnScreen(view, lastInEpicenterRect)
            }
            12 -> {
                val controller: androidx.fragment.app.x = first as androidx.fragment.app.e
                val view = second as View?
                val animationInfo: androidx.fragment.app.d = third as androidx.fragment.app.c
                controller.a.endViewTransition(view)
                animationInfo.a()
            }
            13 -> {
                val interceptor = first as QueryInterceptor
                val sql = second as String
                val inputArguments = third as List<*>
                throw NullPointerException()
            }
            // Downloads the image with a blocking read, so this branch must run off the main
            // thread, where Android disallows network access.
            14 -> {
                val imageUrl = first as String
                val fragment = second as OfferRewardDetailsFragment
                val offer = third as GenericOffer
                try {
                    val bitmap: Bitmap? = URL(imageUrl).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                    // decodeStream gives null for data it cannot decode, and the !! then throws
                    // into the catch below. use has already closed the stream by that point.
                    fragment.shareOffer(fragment.saveOfferImage(bitmap!!, offer.id.toString()), offer)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure, whether a bad URL, an I/O error, an undecodable image or a
                    // failed save, still shares the offer, just with a null image.
                    fragment.shareOffer(null, offer)
                }
            }
            // Slot order differs from argument order: behavior comes from first but is passed
            // last, after the view and the sheet view.
            15 -> {
                val behavior = first as BottomSheetBehavior<*>?
                StoreLocatorDetailsBottomSheetView.updateSheetState(
                    second as View?,
                    third as StoreLocatorDetailsBottomSheetView?,
                    behavior
                )
            }
            16 -> {
                val dispatcher = first as ConsumerDispatcher
                val consumer = second as ValueConsumer
                val context = third as DispatchContext
                dispatcher.delegate.dispatch(consumer, context)
            }
            17 -> {
                val manager = first as ReactHostManager
                val listeners = second as Array<InitListener>
                // The state check and moveToResumed happen under the manager's monitor, so other
                // code synchronized on the manager cannot change the state between them.
                synchronized(manager) {
                    if (manager.lifecycleState == LifecycleState.RESUMED) {
                        manager.moveToResumed(true)
                    }
                }
                // The listeners are walked without being called.
                for (listener in listeners) {
                }
            }
            18 -> {
                val callable = first as Callable<*>
                val executor = second as Executor?
                @Suppress("UNCHECKED_CAST")
                val completion = third as TaskCompletionSource<Any?>
                // If call throws, or returns null or anything that is not a Task, the call or cast
                // fails with an Exception and completion fails with it. Otherwise the continuation
                // runs on executor.
                try {
                    @Suppress("UNCHECKED_CAST")
                    (callable.call() as Task<Any?>).continueWith(executor, TaskResultForwarder(2, completion))
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            19 -> {
                val service = first as IntentProcessingService
                val intent = second as Intent?
                @Suppress("UNCHECKED_CAST")
                val completion = third as TaskCompletionSource<Any?>
                try {
                    service.handleIntent(intent)
                } finally {
                    // setResult sits in finally, so completion is released whether handleIntent
                    // returns or throws. An exception from handleIntent still propagates
                    // afterwards.
                    completion.setResult(null)
                }
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val consumer = first as BiConsumer<String?, FetchedConfig?>
                val key = second as String?
                val config = third as FetchedConfig?
                consumer.accept(key, config)
            }
            21 -> {
                val notifier = first as PendingNotifier
                val listeners = second as List<*>
                val iterator = listeners.iterator()
                if (iterator.hasNext()) {
                    `ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0`.m(iterator.next())
                    throw NullPointerException()
                }
            }
            // Notifies groups in list order with the same event. For groups [A: l1, l2] and [B:
            // none], l1 and then l2 receive the event, and B is skipped.
            22 -> {
                val dispatcher = first as UpdateDispatcher
                @Suppress("UNCHECKED_CAST")
                val groups = second as List<ListenerGroup>
                val event = third as UpdateEvent?
                for (group in groups) {
                    val listeners = CollectionHelpers.toArrayList(group.listeners)
                    if (listeners.isEmpty()) {
                        continue
                    }
                    for (listener in listeners) {
                        listener.onUpdate(event)
                    }
                }
            }
            23 -> {
                val lock: Lock = first as ReentrantLock
                val done = second as Ref.BooleanRef
                val condition = third as Condition
                // One-shot signal: only the first run flips done and signals. Because done changes
                // under this lock, a waiter that checks done under the same lock before awaiting
                // cannot miss the signal, even when this runs first.
                lock.lock()
                try {
                    if (!done.element) {
                        done.element = true
                        condition.signal()
                    }
                } finally {
                    lock.unlock()
                }
            }
            // The closeable is passed to the callback inside use, so it is closed as soon as
            // invoke returns and must not be kept by the callback.
            24 -> {
                val factory = first as ConnectionFactory
                val type = second as Class<*>
                val callback = third as ResultCallback
                try {
                    factory.open(type).use { closeable ->
                        callback.invoke(ConnectionResult(closeable, null))
                    }
                } catch (e: IOException) {
                    callback.invoke(ConnectionResult.failure(e))
                } catch (e: Exception) {
                    // Non-IO exceptions are wrapped in an IOException built from the type's simple
                    // name and the message, for example "openConnection(Socket) exception: timed
                    // out".
                    callback.invoke(
                        ConnectionResult.failure(
                            IOException("openConnection(" + type.simpleName + ") exception: " + e.message)
                        )
                    )
                }
            }
            else -> {
                // Reached for any caseId without its own branch, such as 2 or 25. It opens through
                // the provider's factory like case 24 but catches only IOException, so other
                // exceptions propagate out of run.
                val provider = first as ConnectionProvider
                val type = second as Class<*>
                val callback = third as ResultCallback
                try {
                    provider.factory.openConnection(type).use { closeable ->
                        callback.invoke(ConnectionResult(closeable, null))
                    }
                } catch (e: IOException) {
                    callback.invoke(ConnectionResult.failure(e))
                }
            }
        }
    }
}
