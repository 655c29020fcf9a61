/*
 * Runs one of many small jobs from a single Runnable, chosen by the kind fixed at construction and
 * applied to the target cast to the type that job expects. A target of the wrong type for its kind
 * fails with a ClassCastException when run. The jobs cover menu invalidation, releasing or
 * cancelling resources, lifecycle pause and stop events, camera state changes, the soft keyboard
 * and scrolling. Kinds 3 and 21, negative kinds and any kind above 28 all fall to the last branch,
 * which binds a CameraX preview and barcode analysis to a shop fragment.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import au.com.jalreto.databinding.FragmentMcoShopBinding
import au.com.jalreto.databinding.FragmentRewardsBinding
import au.com.jalreto.ui.home.loyalty.RewardsFragment
import au.com.jalreto.ui.home.mco.McoShopFragment
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_barcode.zznx
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import com.google.android.gms.common.api.Releasable
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent

class TaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * Under the owner's lock, drops the pending job and hands any waiting state to handlePending.
     * The field is nulled before the call, so the same state is handed over only once.
     */
    private fun clearPending() {
        val cameraOwner = this.target as CameraOwner
        synchronized(cameraOwner.lock) {
            cameraOwner.pendingJob = null
            val targetState = cameraOwner.pending
            if (targetState != null) {
                cameraOwner.pending = null
                cameraOwner.handlePending(targetState)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (this.kind) {
            0 -> (this.target as androidx.activity.ComponentActivity).invalidateMenu()
            // Runs the stored runnable and then clears it, so a second run of this kind does
            // nothing. A null runnable is skipped.
            1 -> {
                val runnable = this.target as androidx.activity.a
                val r = runnable.b
                if (r != null) {
                    r.run()
                    runnable.b = null
                }
            }
            2 -> TaskDispatcher.dispatchPending(this.target as TaskDispatcher)
            4 -> {
                val vm = this.target as BiometricViewModel
                vm.inProgress = false
            }
            5 -> (this.target as Releasable).release()
            // Does nothing once the flag is set. Otherwise it updates state with whether the
            // controller is in state 7, then starts capturing if the camera state is bound and
            // previewing if not.
            6 -> {
                val reg = this.target as GenericRunnable
                if (!reg.flag) {
                    val cameraState = reg.payload as CameraState
                    CameraUtils.updateState(null, cameraState.controller.state == 7)
                    if (cameraState.isBound()) {
                        cameraState.controller.setCapturing(true)
                    } else {
                        cameraState.controller.setPreviewing(true)
                    }
                }
            }
            7 -> (this.target as ScanTask).scan()
            // A LinkedHashSet iterates in insertion order, so listeners dispatch in the order they
            // were added, each one passed itself.
            8 -> {
                val listeners = this.target as LinkedHashSet<ListenerSet>
                for (listener in listeners) {
                    listener.dispatch(listener)
                }
            }
            9 -> {
                val hostEvent = this.target as ListenerSet
                hostEvent.flush(hostEvent)
            }
            10 -> CallbackDispatcher.dispatchCallbacks(this.target as CallbackDispatcher)
            11 -> TaskUtils.release((this.target as TaskHolder).task)
            12 -> clearPending()
            13 -> {
                // Cancellation reaches the callback through its error path, as a RequestError with
                // code 0.
                val request = this.target as RequestHolder
                request.callback.onError(RequestError(0, "Request is canceled", null))
            }
            14 -> (this.target as Cancellable).cancel()
            15 -> {
                val zoom = this.target as ZoomController
                // Previewing is turned off only in state 2; any other camera state is left alone.
                if (zoom.camera.state == 2) {
                    zoom.camera.setPreviewing(false)
                }
            }
            16 -> {
                val cb = this.target as CloseableReferenceFactory
                // The bound camera is released only when its state is 4.
                if ((cb.value as CameraBinder).state == 4) {
                    (cb.value as CameraBinder).release()
                }
            }
            17 -> (this.target as ResourceCloser).close()
            18 -> {
                val finishedEvent = this.target as RetryState
                // cancelled is set before retry, so the flag is already true when retry runs.
                finishedEvent.cancelled = true
                finishedEvent.retry()
            }
            19 -> (this.target as Resettable).reset()
            20 -> {
                // Releases and marks as evicted every cached entry
                val container = this.target as ServiceContainer
                // A null map means nothing is cached, and this job then does nothing.
                val map = container.thirdDependency as EntryMap?
                if (map != null) {
                    for (entry in map.values as Collection<AnalyticsMap>) {
                        // Runs once per entry, before that entry's listeners and loader are
                        // changed.
                        ThreadUtils.assertMainThread()
                        entry.listeners.clear()
                        val loader = entry.loader
                        if (loader != null) {
                            loader.stop()
                            // Clearing the field after stop means a later pass finds no loader and
                            // does not stop it again.
                            entry.loader = null
                        }
                        entry.evicted = true
                    }
                }
            }
            22 -> {
                val view = this.target as View
                (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 0)
            }
            23 -> {
                val views = this.target as ArrayList<View>
                // Visibility 4 is View.INVISIBLE: the views keep their layout space but are not
                // drawn.
                FragmentTransitionSupport.setViewsVisibility(4, views)
            }
            24 -> Fragment.a(this.target as Fragment)
            25 -> {
                val observer = this.target as LifecycleObserverImpl
                // ON_PAUSE is sent only when the resumed count is zero. ON_STOP then needs a zero
                // started count and a recorded pause, so a stop is never sent before its pause.
                if (observer.resumedCount == 0) {
                    observer.paused = true
                    observer.registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE)
                }
                if (observer.startedCount == 0 && observer.paused) {
                    observer.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP)
                    observer.stopped = true
                }
            }
            26 -> {
                val state = this.target as PhotoState
                // Takes the state lock and then the bitmap state's lock, clears every flag and
                // marks the bitmap dirty, then closes any closeable while still under the state
                // lock.
                synchronized(state.lock) {
                    state.ready = false
                    val bitmapState = state.bitmapState
                    synchronized(bitmapState) {
                        Arrays.fill(bitmapState.flags, false)
                        bitmapState.dirty = true
                    }
                    val closeable = state.closeable
                    if (closeable != null) {
                        closeable.close()
                    }
                }
            }
            27 -> {
                val isClickable = this.target as AtomicBoolean
                // Sets the shared flag back to true, so clicks guarded by it are accepted again.
                isClickable.set(true)
            }
            28 -> {
                val fragment2 = this.target as RewardsFragment
                (fragment2.viewBinding as FragmentRewardsBinding).rewardNestedScrollView.scrollTo(0, (fragment2.viewBinding as FragmentRewardsBinding).activatedRewardFragment.bottom)
            }
            else -> {
                // Binds the camera preview and the barcode analysis to the fragment's lifecycle
                val fragment3 = this.target as McoShopFragment

                val future = fragment3.cameraProviderFuture
                // get blocks until the provider future completes, and it throws if the future
                // failed.
                val provider = future.get() as androidx.camera.lifecycle.b

                val token = fragment3.tokenProvider

                // A new preview is built when none is stored or when the provider's d check fails
                // for the stored one.
                if (token == null || !provider.d(token)) {
                    val previewBuilder = ValueHolder(5)
                    val previewConfig = previewBuilder.build()
                    ConfigChecks.verify(previewConfig)
                    val previewUseCase = Preview(previewConfig)
                    // The new preview is stored on the fragment before being bound, and it draws
                    // into the layout's camera preview view.
                    previewUseCase.settings = Preview.DEFAULT_SETTINGS
                    fragment3.tokenProvider = previewUseCase
                    previewUseCase.setSurfaceProvider((fragment3.viewBinding as FragmentMcoShopBinding).mcoShopCameraPreview.surfaceProvider)

                    val backCamera = CameraSelector.DEFAULT_BACK
                    val previewUseCases = arrayOf<UseCase?>(fragment3.tokenProvider)
                    // Before binding, this throws if CameraX has no runtime yet, or if its
                    // coordinator is in mode 2, the concurrent camera mode named in the message.
                    val cameraX = provider.e
                    if (cameraX != null) {
                        val runtime = cameraX.runtime
                        if (runtime == null) {
                            throw IllegalStateException("CameraX not initialized yet.")
                        }
                        if (runtime.coordinator.operatingMode == 2) {
                            throw UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first")
                        }
                    }
                    provider.e(1)
                    provider.a(fragment3, backCamera, null, Collections.emptyList(), *previewUseCases)
                }

                val locator = fragment3.storeLocator
                // Returns early when an analysis use case is already stored and passes the
                // provider's d check, so only the preview step may have run.
                if (locator != null && provider.d(locator)) {
                    return
                }

                val barcodeTypes = intArrayOf(512, 64, 2, 1, 128, 1024)

                var formatFlags = 32
                // The format mask starts at 32 and ORs in each type: 32|512|64|2|1|128|1024 gives
                // 1763.
                for (type in barcodeTypes) {
                    formatFlags = formatFlags or type
                }
                val options = ScannerOptions(formatFlags, null)
                Preconditions.checkNotNull(options, "You must provide a valid BarcodeScannerOptions.")

                // The scanner is built from the ML Kit registry's barcode factory, using the
                // delegate keyed by these options and an executor from its holder. The library
                // name passed depends on the feature check.
                val factory = MlkitRegistry.instance().get(BarcodeFactory::class.java) as BarcodeFactory
                val barcodeScanner = BarcodeScannerImpl(
                    options,
                    factory.keys.get(options) as ScannerDelegate,
                    factory.executorHolder.executors.get() as Executor,
                    zznx.zzb(if (true != FeatureChecker.isEnabled()) "play-services-mlkit-barcode-scanning" else "barcode-scanning")
                )

                val analysisConfig = CloseableReferenceFactory(5).build()
                ConfigChecks.verify(analysisConfig)
                val cameraHelper = CameraHelper(analysisConfig)
                val exec = fragment3.cameraExecutor

                val listener2 = MarkerClickListener(12, fragment3, barcodeScanner)

                // Under the helper's lock, then the analyzer's lock, installs the callback and
                // executor. start runs, with state set to 1, only when no listener was set before;
                // the listener is then replaced either way.
                synchronized(cameraHelper.lock) {
                    val analyzer = cameraHelper.analyzer
                    val callback = Callback2(listener2, 6)
                    synchronized(analyzer.lock) {
                        analyzer.callback = callback
                        analyzer.executor = exec
                    }
                    if (cameraHelper.listener == null) {
                        cameraHelper.state = 1
                        cameraHelper.start()
                    }
                    cameraHelper.listener = listener2
                }

                // Storing the helper lets the early-return check above find it on a later run.
                fragment3.storeLocator = cameraHelper

                val backCamera = CameraSelector.DEFAULT_BACK
                val analysisUseCases = arrayOf<UseCase?>(fragment3.storeLocator)
                val cameraX = provider.e
                if (cameraX != null) {
                    val runtime = cameraX.runtime
                    if (runtime == null) {
                        throw IllegalStateException("CameraX not initialized yet.")
                    }
                    if (runtime.coordinator.operatingMode == 2) {
                        throw UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first")
                    }
                }
                provider.e(1)
                // The same guard and binding as the preview step, now for the analysis use case on
                // the back camera.
                provider.a(fragment3, backCamera, null, Collections.emptyList(), *analysisUseCases)
            }
        }
    }
}
