/*
 * The integer kind picks the branch, and each branch casts target to the type it needs, so a
 * caller must pair each target with its matching kind or run fails with a ClassCastException.
 * Every kind not listed falls to the last branch, which treats the target as a ResumeTask. Most
 * branches make one call on the target. A few change shared state, and those lock the target or a
 * collection it holds first. Kind 12 runs nothing itself and instead posts a new DispatchTask of
 * kind 24 for the same holder.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.util.Log
import android.view.View

import au.com.jalreto.databinding.FragmentMcoRegistrationBinding
import au.com.jalreto.databinding.FragmentPayNGoOrdersBinding
import au.com.jalreto.ui.home.mco.registration.McoRegistrationFragment
import au.com.jalreto.ui.home.settings.payngo.PaynGoOrdersFragment
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorDetailsBottomSheetView

import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.config.ReactFeatureFlags
import com.facebook.react.uimanager.ViewManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.microsoft.identity.common.java.cache.SharedPreferencesAccountCredentialCacheWithMemoryCache
import com.swmansion.gesturehandler.react.RNGestureHandlerModule

import java.io.InputStream
import java.util.ArrayDeque
import java.util.zip.ZipInputStream

import okhttp3.Call

// Runs one of several small tasks on [target], chosen by [kind].
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as McoRegistrationFragment
                val scrollView: View = (fragment.viewBinding as FragmentMcoRegistrationBinding).payngoSetupScrollView
                val height = (fragment.viewBinding as FragmentMcoRegistrationBinding).payngoSetupMainView.height
                val scrollHeight = scrollView.height
                // Example: a scroll view 800 tall with top padding 16, bottom padding 40 and a 760
                // main view needs 816, which is more than 800, so the footer gets elevation 10.
                // With a 700 main view it needs 756, which fits, so elevation goes back to 0.
                val contentHeight = scrollView.paddingTop + height
                // Lift the footer while the content does not fit into the scroll view
                if (scrollHeight < scrollView.paddingBottom + contentHeight) {
                    (fragment.viewBinding as FragmentMcoRegistrationBinding).payngoSetupFooter.elevation = 10.0f
                } else {
                    (fragment.viewBinding as FragmentMcoRegistrationBinding).payngoSetupFooter.elevation = 0.0f
                }
            }
            10 -> {
                val b = target as ca7
                // The flag chooses how keys are kept. With it on, each key is passed to f on a
                // fresh n before its value goes to ca7.h. With it off, every value goes to ca7.h
                // and the key set itself is kept in m.
                if (ReactFeatureFlags.fixStoppedSurfaceTagSetLeak) {
                    b.n = q17()
                    for (entry in b.d.entries) {
                        b.n.f(entry.key as Int, b)
                        ca7.h(entry.value as ba7)
                    }
                } else {
                    for (viewState in b.d.values) {
                        ca7.h(viewState as ba7)
                    }
                    b.m = b.d.keys
                }
                // The fields are nulled only after both loops, because the loops still read d.
                b.d = null
                b.f = null
                b.h = null
                b.i = null
                b.c = null
                b.e.clear()
                if (ReactFeatureFlags.enableViewRecycling) {
                    val registry = b.g
                    val surfaceId = b.o
                    // The values are copied under the registry's lock, so the task works on a
                    // snapshot. The task runs at once when already on the UI thread and is posted
                    // to it otherwise.
                    val managers = synchronized(registry) {
                        ArrayList(registry.a.values)
                    }
                    val task = u97(surfaceId, 3, managers)
                    if (UiThreadUtil.isOnUiThread()) {
                        task.run()
                    } else {
                        UiThreadUtil.runOnUiThread(task)
                    }
                }
                n62.f("ca7", "Surface [" + b.o + "] was stopped on SurfaceMountingManager.")
            }
            // Each list item is cast to ViewManager and invalidated, in list order.
            11 -> (target as List<*>).forEach { (it as ViewManager<*, *>).invalidate() }
            12 -> {
                val b = target as EventDispatcherHolder
                // The work is deferred: a DispatchTask of kind 24 wrapping the same holder is
                // posted to the holder's queue.
                val task = DispatchTask(b, 24)
                (b.queue as TaskQueue).post(task)
            }
            14 -> {
                val b = target as SideSheetCallbackTask
                // stepSettling returns true while the drag helper still has motion to apply, and
                // then settling continues toward targetState. Once it stops, the target state is
                // applied only if h equals 2.
                b.posted = false
                val behavior = b.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.i
                if (dragHelper != null && dragHelper.stepSettling()) {
                    b.continueSettlingToState(b.targetState)
                } else if (behavior.h == 2) {
                    behavior.s(b.targetState)
                }
            }
            15 -> (target as PopupController).setIconShown(true)
            16 -> {
                val b = target as DropdownController
                // The popup state is read once, so the icon's checked state and popupWasShowing
                // always agree.
                val popupShowing = b.autoCompleteView.isPopupShowing
                b.setIconChecked(popupShowing)
                b.popupWasShowing = popupShowing
            }
            17 -> {
                val b = target as Presenter
                b.refresh(false)
            }
            18 -> {
                val b = target as PreferenceWriter
                // Persist the queued entries, each followed by the separator
                synchronized(b.queue as ArrayDeque<*>) {
                    val editor = (b.preferences as SharedPreferences).edit()
                    val key = b.key as String
                    val builder = StringBuilder()
                    // Example: a queue of a and b with separator ; is stored as a;b; because the
                    // separator follows every entry, the last one included. An empty queue stores
                    // an empty string. commit writes synchronously while the queue lock is still
                    // held.
                    for (s in b.queue as ArrayDeque<String>) {
                        builder.append(s)
                        builder.append(b.separator as String)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            19 -> {
                val b = target as IntentServiceWatchdog
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${b.intent.action} finishing.")
                // trySetResult completes the pending task with null, and has no effect if the task
                // is already complete.
                b.taskCompletionSource.trySetResult(null)
            }
            1 -> {
                val fragment = target as PaynGoOrdersFragment
                (fragment.viewBinding as FragmentPayNGoOrdersBinding).basicOrdersList.i0(0)
            }
            2 -> {
                val view = target as StoreLocatorDetailsBottomSheetView
                val rect = Rect()
                // getGlobalVisibleRect returns false when no part of the view is on screen. So the
                // callback, if set, runs only while the view is partly visible, and gets the
                // height of the visible part.
                if (view.getGlobalVisibleRect(rect)) {
                    view.onVisibleHeightChanged?.invoke(rect.height())
                }
            }
            3 -> {
                val b = target as DrawableLoader
                // The cache entry for key is set to null first. The waiting requests are then
                // shown and the list cleared in one block under the loader's lock, so no other
                // locked change lands in the middle of the loop.
                b.cache.put(b.key, null)
                synchronized(b) {
                    b.pendingRequests.forEach { c -> c.showDrawable() }
                    b.pendingRequests.clear()
                    Unit
                }
            }
            4 -> {
                val b = target as ConnectionStateNotifier
                // Any exception from reading or submitting the state is logged, wrapped in a
                // BaseException and passed to notifyException, so it never leaves run.
                try {
                    b.stateListener.submit(b.getConnectionState())
                } catch (e: Exception) {
                    Logger2.error(ConnectionStateNotifier.TAG, "notifyStateChanged - error:" + e.message)
                    b.notifyException(BaseException("Unexpected error", e))
                }
            }
            // Kinds 5 and 6 close the stream without throwing, and kind 8 cancels the HTTP call.
            5 -> StreamUtils.closeQuietly(target as InputStream)
            6 -> StreamUtils.closeQuietly(target as ZipInputStream)
            7 -> (target as ExecutorHolder2).run()
            8 -> (target as Call).cancel()
            9 -> {
                val b = target as xy5
                val d = b.c
                // c is handed to j at most once: it is cleared right after, so a repeated run
                // finds null and does nothing.
                if (d != null) {
                    b.j(d)
                    b.c = null
                }
            }
            20 -> {
                val b = target as ServiceBinder
                val registry = (b.host as ServiceHost).registry()
                // The registry is locked, read again and locked a second time to fetch pending. A
                // non-null starter is started with the settings' context and the request, then
                // removed from the registry.
                synchronized(registry) {
                    val current = (b.host as ServiceHost).registry()
                    val pending = synchronized(current) {
                        current.pending
                    }
                    if (pending != null) {
                        val context = b.settings.context as Context
                        val request = b.request
                        (pending as ServiceStarter).start(context, request)
                        (b.host as ServiceHost).registry().remove(pending)
                    }
                }
            }
            21 -> SharedPreferencesAccountCredentialCacheWithMemoryCache.a(target as SharedPreferencesAccountCredentialCacheWithMemoryCache)
            22 -> {
                val b = target as NetworkCallbackTask
                try {
                    // A SecurityException from getNetworkCapabilities is swallowed, which leaves
                    // capabilities unchanged and skips notifyChanged.
                    b.capabilities = b.connectivityManager.getNetworkCapabilities(b.network)
                    b.notifyChanged()
                } catch (tr: SecurityException) {
                }
            }
            23 -> (target as TouchGestureDetector).onUp()
            24 -> (target as HoverDelayGestureHandler).submitBegin()
            25 -> (target as k14).hide(false)
            26 -> (target as TouchGestureHandler).close(false)
            27 -> (target as TapDetector).onUp()
            28 -> RNGestureHandlerModule.a(target as RNGestureHandlerModule)
            else -> {
                val b = target as ResumeTask
                val handler = b.handler
                // For every unlisted kind, the handler is hidden and reset only when it is present
                // with state 2; otherwise nothing happens.
                if (handler != null && handler.state == 2) {
                    handler.hide(false)
                    handler.reset()
                }
            }
        }
    }
}
