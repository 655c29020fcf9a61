/*
 * Runs one of several unrelated jobs chosen by kind, with first and second cast to the types that
 * job needs. The kinds complete a task source with a work result, take a list of locks in turn,
 * add an element or a callback to a QueueFile under its lock, start a pending JobController, guard
 * a task with an uncaught-exception handler, attach and register a security callback, set the
 * status-bar style, watch an NFC tag until it disconnects, and serve queued callbacks on an OTP
 * connection. Any other kind passes both values to Context.c. A kind paired with the wrong
 * arguments fails with ClassCastException at the casts.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.nfc.tech.IsoDep
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue

class MultiTaskRunnable(
    val kind: Int,
    val first: Any,
    val second: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val work = first as TaskWork
                val completionSource = second as TaskCompletionSource<Any?>
                try {
                    // Any Exception from execute fails the task instead of escaping run; Errors
                    // are not caught here.
                    completionSource.setResult(work.execute())
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }
            1 -> {
                // Each entry must also be a StartLocationUpdatesRunnable, or the cast inside the
                // loop throws.
                val iterator = (first as List<SecurityLockInfo>).iterator()
                while (iterator.hasNext()) {
                    // Only acquires and releases each lock in turn
                    synchronized(iterator.next() as StartLocationUpdatesRunnable) {
                    }
                }
            }
            2 -> {
                val queueFile = first as QueueFile
                val element = second as QueueFileElement
                val lock = queueFile.lock
                synchronized(lock) {
                    // Entries found by this element's key are removed before the element is
                    // appended, all under the queue lock.
                    queueFile.removeByKey((element as BaseQueueFileElement).key)
                    queueFile.items.add(element)
                    // While the queue hasn't started, the element only waits in items; the return
                    // leaves run without updateItems or processItems.
                    if (!queueFile.isStarted) {
                        return
                    }
                    val input = queueFile.input
                    element.start(input)
                }
                // Updating and processing happen after the lock is released.
                queueFile.updateItems()
                queueFile.processItems()
            }
            3 -> {
                val queueFile = first as QueueFile
                val callback = second as QueueFileCallback
                val lock = queueFile.lock
                synchronized(lock) {
                    // Same path as kind 2, but for a callback added through addTask and started as
                    // a JobController.
                    queueFile.addTask(callback)
                    if (!queueFile.isStarted) {
                        return
                    }
                    val input = queueFile.input
                    (callback as JobController).start(input)
                }
                queueFile.updateItems()
                queueFile.processItems()
            }
            4 -> {
                val controller = first as JobController
                val input = second as HeaderInput

                val lock = JobController.LOCK
                // The Pending check and the switch to Running happen in one locked step, so of two
                // runs on the same controller only the first sees Pending and continues.
                val isPending = synchronized(lock) {
                    (controller.status == JobStatus.Pending).also { if (it) controller.status = JobStatus.Running }
                }
                if (isPending) {
                    // Cancels and clears both handles and the last result, and zeroes startTime
                    // before the real start time is stamped below.
                    synchronized(lock) {
                        controller.startTime = 0L
                        controller.status = JobStatus.Running
                        controller.startHandle?.cancel()
                        controller.startHandle = null
                        controller.stopHandle?.cancel()
                        controller.stopHandle = null
                        controller.lastResult = null
                    }
                    synchronized(lock) {
                        controller.startTime = System.currentTimeMillis()
                        controller.status = JobStatus.Running
                    }
                    controller.logger.debug("Started at " + controller.secondsSinceSdkStart() + " seconds since SDK start and " + TimeUtils.secondsSince(controller.createdAt) + " seconds since created")
                    // prepare runs outside the lock, so other holders of LOCK are not blocked
                    // while it works.
                    controller.prepare(input.data)
                    synchronized(lock) {
                        // The handle is stored so that the reset step above can cancel it on a
                        // later start.
                        controller.startHandle = controller.schedule(input, JobTrigger.Start)
                    }
                }
            }
            5 -> {
                val handler = first as BackgroundThreadHandler
                val task = second as Runnable

                try {
                    // Any Throwable, Errors included, goes to the handler with the current thread
                    // instead of leaving run.
                    task.run()
                } catch (e: Throwable) {
                    handler.handleUncaughtException(Thread.currentThread(), e)
                }
            }
            6 -> {
                val runnable = first as StartLocationUpdatesRunnable
                val callback = second as RequestCallback

                val client = runnable.client as ScannerOptionCallback
                if (!client.isClosed()) {
                    val context = runnable.contextHolder.context as Context
                    val securityInfo = callback as SecurityInfo
                    securityInfo.attach(context, runnable.binder)
                    // Closed state is checked again after attach, so a client closed during attach
                    // gets no registration.
                    if (!client.isClosed()) {
                        client.sessionManager().register(securityInfo)
                    }
                }
            }
            7 -> {
                val activity = first as Activity
                val style = second as String

                val decorView = activity.window.decorView
                val window = activity.window
                val insetsHelper = WindowInsetsHelper(window, decorView)
                // Only the exact string "dark" passes true; "Dark" or any other value passes
                // false.
                val isDark = style == "dark"
                (insetsHelper.impl as Constants2).setLightStatusBars(isDark)
            }
            8 -> {
                val nfcRunnable = first as EnableNfcRunnable
                val onDisconnected = second as Runnable

                try {
                    val isoDep = IsoDep.get(nfcRunnable.tag)
                    isoDep.connect()
                    // Polls every 250 ms while the tag stays connected, blocking this thread until
                    // it is gone.
                    while (isoDep.isConnected) {
                        Thread.sleep(250)
                    }
                } catch (ignored: SecurityException) {
                } catch (ignored: InterruptedException) {
                } catch (ignored: IOException) {
                }

                // Runs after a disconnect, a failed connect or an interrupt alike, since the three
                // caught exceptions are dropped.
                onDisconnected.run()
            }
            9 -> {
                val builder = first as OtpPayloadBuilder
                val onFailure = second as ApiInterface

                try {
                    // One connection serves every queued callback until CLOSE_MARKER arrives; use
                    // closes it on break or on a thrown exception.
                    val connection = (builder.connection as OtpConnection).device.openConnection(OtpInterface::class.java)
                    connection.use {
                        while (true) {
                            val callback: ApiInterface
                            try {
                                // take blocks until a callback is queued; an interrupt is printed
                                // and the loop goes back to waiting.
                                callback = (builder.queue as LinkedBlockingQueue<ApiInterface>).take()
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                continue
                            }
                            // Identity check: only the marker object itself ends the loop, not an
                            // equal value.
                            if (callback === OtpConnection.CLOSE_MARKER) {
                                OtpConnection.LOGGER.debug("Closing CachedOtpConnection")
                                break
                            }
                            try {
                                callback.invoke(OperationResult(connection, null))
                            } catch (e2: Exception) {
                                // A failing callback is logged and the loop moves on to the next
                                // one.
                                CameraUtils.log(
                                    1,
                                    OtpConnection.LOGGER,
                                    "OtpConnection callback threw an exception",
                                    e2
                                )
                            }
                        }
                    }
                } catch (cause: IOException) {
                    // An IOException from opening or using the connection goes to onFailure;
                    // callbacks still queued are not run by this loop.
                    onFailure.invoke(OperationResult.failure(cause))
                }
            }
            else -> {
                io.opentelemetry.context.Context.c(first as io.opentelemetry.context.Context, second as Runnable)
            }
        }
    }
}
