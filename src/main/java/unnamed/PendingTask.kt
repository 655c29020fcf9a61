/*
 * Runs one of many deferred actions, chosen by kind, against an untyped target, so one Runnable
 * class serves unrelated components. run casts target to the type each kind needs and then either
 * acts directly or hands off to a helper. Kind 6 drains a serial queue through runOrReset and
 * drainQueue, kind 11 rebinds a data binding, and kind 13 reads invalidated table ids through
 * collectInvalidatedTables. The helpers cast target again, so they only work for a task of the
 * matching kind. Kind 9 keeps itself going by posting this same object for the next animation
 * frame.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteException
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.work.CoroutineWorker
import androidx.work.Worker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.modules.devloading.DevLoadingModule
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executor

class PendingTask(
  @JvmField val target: Any?,
  @JvmField val kind: Int
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
      try {
        target as androidx.activity.ComponentActivity
        androidx.activity.b.`access$001`(target)
      } catch (e: IllegalStateException) {
        // Only an IllegalStateException with exactly this message is swallowed. Any other,
        // including one with a null message, is rethrown.
        if (!TextUtils.equals(
          e.message,
          "Can not perform this action after onSaveInstanceState"
        )
        ) {
          throw e
        }
      }
      }
      1 -> {
      target as ToolbarActionHost
      val callback = target.windowCallback
      val menu = target.getMenu()
      val menuBuilder = if (menu is PanelMenu) menu else null
      // Item-change dispatch is paused while the menu is rebuilt, but only for a PanelMenu. The
      // finally block resumes it even if a callback throws.
      menuBuilder?.stopDispatchingItemsChanged()
      try {
        menu.clear()
        // onPreparePanel runs only when onCreatePanelMenu returns true. If either returns false,
        // the menu is cleared again and left empty.
        if (!callback.onCreatePanelMenu(
            0,
            menu
          ) || !callback.onPreparePanel(
            0,
            null, menu
          )
        ) {
          menu.clear()
        }
      } finally {
        menuBuilder?.startDispatchingItemsChanged()
      }
      }
      2 -> {
      target as RefreshableDrawable
      target.applyState(true)
      target.invalidateSelf()
      }
      3 -> {
      target as StateAwareView
      target.pendingUpdate = null
      target.drawableStateChanged()
      }
      4 -> {
      target as Toolbar
      target.w()
      }
      5 -> {
      target as HandlerCallbackPair
      // getAndSet(null) takes the pending value atomically, so when two runs race, only the one
      // that finds a value removes the callback.
      if ((target.callback as OnceRunnable).pendingValue.getAndSet(null) != null) {
        (target.handler as Handler).removeCallbacks(target.callback as OnceRunnable)
      }
      }
      6 -> {
      runOrReset()
      }
      7 -> {
      target as CancellableTask
      target.cancel(true)
      }
      8 -> {
      target as ReferenceHolder
      target.second = null
      target.first = null
      }
      9 -> {
      target as ListAutoScroller
      // Once animating is false, nothing happens and nothing is reposted. The loop ends only
      // through the branches that clear animating.
      if (target.animating) {
        if (target.needsReset) {
          target.needsReset = false
          val scrollerToReset = target.scroller
          AnimationUtils.currentAnimationTimeMillis().also {
            scrollerToReset.startTime = it
            // A stop time of -1 keeps the stop check below from firing, because that check needs a
            // positive stop time.
            scrollerToReset.stopTime = -1L
            scrollerToReset.deltaTime = it
            scrollerToReset.stopValue = 0.5f
          }
        }

        val scroller = target.scroller
        // The scroll ends once the time passes the stop time plus the ramp-down. For example, a
        // stop at 1000 with a ramp-down of 500 ends after 1500.
        if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis()
            > scroller.stopTime + scroller.effectiveRampDown) {
          target.animating = false
        } else if (target.shouldAnimate()) {
          // needsCancel is cleared as the event is sent, so the target view gets one ACTION_CANCEL
          // rather than one per frame.
          if (target.needsCancel) {
            target.needsCancel = false
            val eventTime = SystemClock.uptimeMillis()
            val cancel = MotionEvent.obtain(eventTime, eventTime,
              MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
            target.targetView.onTouchEvent(cancel)
            cancel.recycle()
          }
          if (scroller.deltaTime == 0L) {
            throw RuntimeException("Cannot compute scroll delta before calling start()")
          }
          val now = AnimationUtils.currentAnimationTimeMillis()
          val sf = scroller.valueAt(now)
          val timePassed = now - scroller.deltaTime
          scroller.deltaTime = now
          // 4*sf - 4*sf*sf equals 4*sf*(1 - sf), which is 0 at sf 0 and at sf 1 and peaks at 1
          // when sf is 0.5. For example, sf 0.25 gives 0.75, so 16 ms at a deltaY of 2 scrolls (16
          // * 0.75 * 2).toInt() = 24.
          val distanceCoef = 4f * sf + (-4f * sf * sf)
          val velocityCoef = scroller.deltaY
          val distance = (timePassed * distanceCoef * velocityCoef).toInt()
          ListScrollCompat.scrollListBy(target.listView, distance)
          val scrollTarget = target.targetView
          val viewMap = ViewCompatState.weakViewMap
          ViewAnimationCompat.postOnAnimation(scrollTarget, this)
        } else {
          target.animating = false
        }
      }
      }
      10 -> {
      target as DragHelper
      target.setDragState(0)
      }
      11 -> {
      rebindIfAttached()
      }
      12 -> {
      target as DrawerDragCallback
      val peekingWidth = target.dragger.edgeSize
      // innerset is the left coordinate that leaves peekingWidth pixels of the drawer inside the
      // layout. With an edge of 20, a 300-wide drawer on absGravity 3 gives -280, and a 1080-wide
      // layout on the other side gives 1060.
      val leftEdge = target.absGravity == 3
      val drawerLayout = target.drawerLayout
      val drawerView: View?
      val innerset: Int
      if (leftEdge) {
        drawerView = drawerLayout.findDrawerWithGravity(3)
        innerset = (if (drawerView != null) -drawerView.width else 0) + peekingWidth
      } else {
        drawerView = drawerLayout.findDrawerWithGravity(5)
        innerset = drawerLayout.width - peekingWidth
      }
      // The drawer slides only if it sits further out than innerset and its lock mode is 0.
      // Otherwise this kind does nothing.
      if (drawerView != null && (leftEdge && drawerView.left < innerset ||
        !leftEdge && drawerView.left > innerset) &&
        drawerLayout.getDrawerLockMode(drawerView) == 0
      ) {
        val lp = drawerView.layoutParams as DrawerLayoutParams
        target.dragger.smoothSlideViewTo(drawerView, innerset, drawerView.top)
        lp.isPeeking = true
        drawerLayout.invalidate()
        val oppositeEdgeId = if (target.absGravity == 3) 5 else 3
        val drawerHandler = target.drawerLayout
        val oppositeDrawer = drawerHandler.findDrawerWithGravity(oppositeEdgeId)
        if (oppositeDrawer != null) {
          drawerHandler.closeDrawer(oppositeDrawer)
        }
        // childrenCanceledTouch is set after the cancel is dispatched to every child, so later
        // runs skip the dispatch while the flag stays true.
        if (!drawerLayout.childrenCanceledTouch) {
          val eventTime = SystemClock.uptimeMillis()
          val cancel = MotionEvent.obtain(
            eventTime, eventTime,
            MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0
          )
          val childCount = drawerLayout.childCount
          for (k in 0 until childCount) {
          drawerLayout.getChildAt(k).dispatchTouchEvent(cancel)
          }
          cancel.recycle()
          drawerLayout.childrenCanceledTouch = true
        }
      }

      }
      13 -> {
      target as TableInvalidationTracker
      var tablesToSync = emptySet<Int>()
      // The read lock is held across initialization, the refresh check and the query. The finally
      // block releases it on every path, including the early return.
      val lock = target.database.readWriteLock.readLock()
      lock.lock()
      try {
        if (target.ensureInitialization()) {
          // compareAndSet lets only one run consume a pending refresh. A false flag skips the
          // query and leaves tablesToSync empty.
          if (target.pendingRefresh.compareAndSet(true, false)) {
            // When the writable database is already in a transaction, run returns here, so no
            // observer is notified.
            if (target.database.getOpenHelper().getWritableDatabase().inTransaction()) {
              return
            }
            val db = target.database.getOpenHelper().getWritableDatabase()
            // The read and the cleanup are committed together only if collectInvalidatedTables
            // returns normally. Otherwise endTransaction rolls them back.
            db.beginTransactionNonExclusive()
            try {
              tablesToSync = collectInvalidatedTables()
              db.setTransactionSuccessful()
            } finally {
              db.endTransaction()
            }
          }
        }
      } catch (ex: IllegalStateException) {
        Log.e(
          "ROOM", "Cannot run invalidation tracker. Is the db closed?",
          ex
        )
        tablesToSync = emptySet()
      } catch (ex: SQLiteException) {
        Log.e(
          "ROOM", "Cannot run invalidation tracker. Is the db closed?",
          ex
        )
        tablesToSync = emptySet()
      } finally {
        lock.unlock()
      }
      // Observers are notified after the read lock is released, while only the observerMap lock is
      // held, and each observer gets the same set of ids.
      if (tablesToSync.isNotEmpty()) {
        synchronized(target.observerMap) {
          for ((_, value) in target.observerMap) {
            value.notifyInvalidated(tablesToSync)
          }
        }
      }
      }
      14 -> {
      target as CoroutineWorker
      if (target.g.a is CancellationMarker) {
        target.f.d(null)
      }
      }
      15 -> {
      target as Worker
      try {
        val result = target.h()
        target.f.j(result)
      } catch (throwable: Throwable) {
        target.f.k(throwable)
      }
      }
      16 -> {
      target as ConstraintTrackingWorker

      val className = target.b.b.a["androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"]
      // A class name that is missing, not a String, or empty becomes null, and the work ends as a
      // failure.
      val delegateClassName = (className as? String).takeIf { !TextUtils.isEmpty(it) }

      if (delegateClassName == null) {
        WorkLogger.get().error(ConstraintTrackingWorker.k, "No worker to delegate to.")
        val result = FailureResult()
        target.i.j(result)
      } else {
        target.j =
          target.b.e.b(
            target.a,
            delegateClassName, target.f
          )

        // A null delegate, a missing work spec or unmet constraints each finish the work before
        // the delegate starts. The first two give failure and the third gives retry.
        if (target.j == null) {
          WorkLogger.get().debug(ConstraintTrackingWorker.k, "No worker to delegate to.")
          val result = FailureResult()
          target.i.j(result)
        } else {
          val workSpec =
            WorkRuntime.getInstance(target.a).workDatabase.workSpecDao().getWorkSpec(target.b.a.toString())
          if (workSpec == null) {
            val result = FailureResult()
            target.i.j(result)
          } else {
            val trackers = ConstraintsTracker(target.a,
              WorkRuntime.getInstance(target.a).taskExecutor, target)
            trackers.replace(listOf(workSpec))
            if (!trackers.areAllConstraintsMet(target.b.a.toString())) {
              WorkLogger.get().debug(
                ConstraintTrackingWorker.k,
                StringConcat.concat(
                  "Constraints not met for delegate ", delegateClassName, ". "
                    + "Requesting retry."
                )
              )
              val result = RetryResult()
              target.i.j(result)
            } else {
              WorkLogger.get().debug(
                ConstraintTrackingWorker.k,
                StringConcat.concat("Constraints met for delegate ", delegateClassName)
              )
              try {

                // Call delegated worker
                val ret = target.j.e()
                val future = ListenerTask(
                  12, target,
                  ret
                )
                ret.addListener(target.b.c, future)
              } catch (throwable: Throwable) {
                WorkLogger.get().debug(
                  ConstraintTrackingWorker.k,
                  StringConcat.concat(
                    "Delegated worker ", delegateClassName,
                    " threw exception in startWork."
                  ), throwable
                )
                // Under the target.g lock, a true h gives a retry, logged as unmet constraints,
                // and a false h gives a failure.
                synchronized (target.g) {
                  if (target.h) {
                    WorkLogger.get().debug(
                      ConstraintTrackingWorker.k,
                      "Constraints were unmet, Retrying."
                    )
                    val result = RetryResult()
                    target.i.j(result)
                  } else {
                    val result = FailureResult()
                    target.i.j(result)
                  }
                }
              }
            }
          }
        }
      }
      }
      17 -> {
      target as CallbackDispatcher
      // The lists are swapped under the lock, and the batch is dispatched outside it, so no
      // callback runs while the lock is held.
      synchronized (target.lock) {
        val tmp = target.runningCallbacks
        target.runningCallbacks = target.pendingCallbacks
        target.pendingCallbacks = tmp
      }

      for (i in target.runningCallbacks.indices) {
        val dispatchObj = target.runningCallbacks[i] as QueuedCallback
        dispatchObj.dispatch()
      }

      // Clearing the dispatched batch leaves it empty for the next swap, when it becomes the
      // pending list.
      target.runningCallbacks.clear()
      }
      18 -> {
      target as RefreshAction
      target.refresh()
      }
      19 -> {
      target as FrameScheduler
      val wrapper = target.choreographerWrapper
      val host = target.frameCallbackHost
      // The frame callback is created once and reused on every later post.
      if (host.frameCallback == null) {
        host.frameCallback = FrameCallbackWrapper(host, 1)
      }
      val frameCallback = host.frameCallback
      (wrapper.choreographer as Choreographer).postFrameCallback(frameCallback)
      target.callbackPosted = true
      }
      21 -> {
      target as DevLoadingModule
      }
      22 -> {
      target as DevTask
      target.perform()
      }
      23 -> {
      target as DevSupportHost
      UiThreadUtil.assertOnUiThread()
      val reload = target.devTask
      when (reload.kind) {
        0 -> {
          reload.pending = true
        }
        else -> {
          reload.pending = true
        }
      }
      }
      24 -> {
      target as DevTask
      target.perform()
      }
      25 -> {
      target as ReleaseAction
      target.release()
      }
      26 -> {
      target as SettlingTracker
      // Settling continues while the view reference reports more to do. Otherwise, including when
      // the reference is null, D is called with the target state only when L equals 2.
      target.isPosted = false
      val viewRef = (target.behavior as BottomSheetBehavior<*>).M
      if (viewRef != null && viewRef.continueSettling()) {
        target.continueSettlingToState(target.targetState)
      } else if ((target.behavior as BottomSheetBehavior<*>).L == 2) {
        (target.behavior as BottomSheetBehavior<*>).D(target.targetState)
      }
      }
      27 -> {
      target as View

      val imm =
        target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
      }
      28 -> {
      target as AssetPackCleanupTask

      val sessionManager =
        target.sessionServiceProvider.get() as PackSessionService
      val context = target.storage
      val sessionState: MutableMap<String, Any> = HashMap<String, Any>()
      val fileStorage: PackLogger = AssetPackStorage.logger
      val validAssetPackPaths: MutableMap<String, AssetLocation?> = HashMap<String, AssetLocation?>()
      // The try wraps the whole scan, so an IOException stops it but keeps every pack already
      // recorded.
      try {
        val packProviders = context.listPackDirectories() as ArrayList<File>
        for (packFile in packProviders) {
          val packPath = context.findPackPath(packFile.name)
          var assetPack: AssetLocation? = null
          // A pack is recorded only when findPackPath finds it and its path holds an assets
          // directory. A missing assets directory is logged as a warning and the pack is skipped.
          if (packPath != null) {
            val assetsDirectory = File(packPath, "assets")
            if (assetsDirectory.isDirectory) {
              val packName = assetsDirectory.canonicalPath
              assetPack = AssetLocation(packPath, packName)
            } else {
              fileStorage.warn(
                "Failed to find assets directory: %s",
                assetsDirectory
              )
            }
          }
          if (assetPack != null) {
            validAssetPackPaths[packFile.name] = assetPack
          }
        }
      } catch (ex: IOException) {
        fileStorage.warn(
          "Could not process directory while scanning installed packs: %s",
          ex
        )
      }
      // For each pack, the latest version under the packs root and pack name is read, then the
      // latest entry inside that version's directory. For example, version 3 of pack a reads packs
      // root/a/3, and the second value is stored under the pack name.
      for (packKey in validAssetPackPaths.keys) {
        val versionFile = File(context.getPacksRoot(), packKey)
        val version = AssetPackStorage.latestVersion(versionFile).toInt()
        val currentVersionDir = File(
          File(context.getPacksRoot(), packKey),
          version.toString()
        )
        val versionHash = AssetPackStorage.latestVersion(currentVersionDir)
        sessionState[packKey] = versionHash
      }

      // All packs are sent in one call, and the success and failure listeners each get an executor
      // fetched separately from executorProvider.
      sessionManager.syncInstalledPacks(sessionState)
        .addOnSuccessListener(target.executorProvider.get() as Executor,
          PackCleanupListener(context))
        .addOnFailureListener(target.executorProvider.get() as Executor, NoOpFailureListener())
      }
      else -> {
        target as Context

        val reference = SplitCompatState.instanceRef

        try {
          val registry = SplitReceiverRegistry.getInstance(target)
          // alwaysOn is set and the registration is updated while the registry's lock is held. A
          // SecurityException is logged and swallowed, so run still returns normally.
          synchronized(registry) {
            registry.alwaysOn = true
            registry.updateRegistration()
          }
        } catch(e: SecurityException) {
          Log.e("SplitCompat", "Failed to set broadcast receiver to always on.")
        }
        return
      }
    }
  }
  
  /**
   * Any Error from draining sets workerState back to 1 under the queue lock before being rethrown,
   * so a later drain is not refused by a state left at 4. RuntimeExceptions never arrive here
   * because drainQueue logs them for each task.
   */
  private fun runOrReset() {
    try {
      drainQueue()
    } catch (e: Error) {
      target as SerialQueueExecutor
      synchronized(target.queue) {
        target.workerState = 1
      }
      throw e
    }
  }
  
  private inline fun rebindIfAttached() {
    target as ViewDataBinding
    synchronized(this) {
      target.mPendingRebind = false
    }
    ViewDataBinding.`_access$300`()
    
    if (!target.mRoot.isAttachedToWindow) {
      // Don't execute the pending bindings until the View
      // is attached again.
      target.mRoot.removeOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER)
      // Removing before adding keeps at most one copy of the reattach listener, however often this
      // runs while detached.
      target.mRoot.addOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER)
    } else {
      target.executePendingBindings()
    }
  }
  
  fun collectInvalidatedTables(): Set<Int> {
    target as TableInvalidationTracker
    // Ids come from column 0 of each row with invalidated = 1. buildSet drops duplicates, and use
    // closes the cursor even if reading throws.
    val invalidatedTablesIds = buildSet<Int> {
      target.database.query(SimpleSqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null)
        .use { cursor ->
          while (cursor.moveToNext()) {
            add(cursor.getInt(0))
          }
        }
    }
    
    return invalidatedTablesIds.also {
      if (invalidatedTablesIds.isNotEmpty()) {
        // The cleanup statement runs only when some table was found. A null statement throws
        // IllegalStateException here, which the kind 13 caller logs before returning no tables.
        checkNotNull(target.cleanupStatement)

        val db = requireNotNull(target.cleanupStatement)
        
        db.executeUpdateDelete()
      }
    }
  }
  
  fun drainQueue() {
    target as SerialQueueExecutor
    var iterations = 0
    var interrupted = false
    try {
      while (true) {
        var nextToRun: Runnable
        synchronized(target.queue) {
          // Only the first pass claims the worker; leave if another pass already holds it.
          if (iterations == 0) {
            // A workerState of 4 makes a concurrent call return at once, and a successful claim
            // counts the run in workerRunCount. An empty queue resets the state to 1 under the
            // same lock, so a later call can claim the worker again.
            if (target.workerState == 4) {
              return@drainQueue
            }
            target.workerRunCount += 1L
            target.workerState = 4
            iterations = 1
          }
          nextToRun = target.queue.poll() ?: run {
            // Once we've likely reached the ends of the queue
            target.workerState = 1
            return@drainQueue
          }
        }
        // Thread.interrupted clears the flag before each task, so every task starts with it clear.
        // The OR keeps any interrupt seen so the finally block can restore it.
        interrupted = interrupted or Thread.interrupted()
        try {
          nextToRun.run()
        } catch (e: RuntimeException) {
          LogCompat.log("SequentialExecutor", "Exception while executing runnable $nextToRun", e)
        }
      }
    } finally {
      /* Preserve interrupt status for our caller. */
      if (interrupted) {
        Thread.currentThread().interrupt()
      }
    }
  }
}
