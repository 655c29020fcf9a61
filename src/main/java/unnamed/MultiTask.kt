/*
 * Runs a Callable whose kind picks the task and whose two untyped arguments are cast to what that
 * kind expects, so a mismatched pair fails with ClassCastException. Kinds 0 and 1 load a
 * composition from an asset or a stream, kind 2 flushes and closes a shutdown task, and kind 3
 * stores a list. Kind 4 starts the messaging service and returns a status code, and kind 5 writes
 * a snapshot to a private file. Any other kind hands an OpenTelemetry context and a callable on to
 * that library.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import java.io.InputStream
import java.util.Queue
import java.util.concurrent.Callable
import com.google.common.io.Closer

// Runs one of several unrelated tasks, selected by kind.
class MultiTask(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Callable<Any?> {

    override fun call(): Any? {
        // Used only by kind 4 to hold the resolved service class name; while it is null, the
        // outgoing intent is not restricted to one class.
        var s: String? = null
        when (kind) {
            0 -> {
                val view = first as LottieAnimationView
                val name = second as String
                // When view.m is true, the name prefixed with asset_ is passed as the third
                // argument, so anim.json gives asset_anim.json; otherwise null is passed.
                return if (view.m) {
                    CompositionFactory.loadAsset(
                        view.context,
                        name,
                        ("asset_" + name)
                    )
                } else {
                    CompositionFactory.loadAsset(view.context, name, null)
                }
            }

            1 -> {
                return CompositionFactory.loadStream(
                    first as InputStream,
                    second as String
                )
            }

            2 -> {
                val task = second as ShutdownTask
                // Pending is flushed while the delegate is still open, and only then is the
                // delegate closed.
                task.pending.flush()
                (task.delegate as Closer).close()
                return null
            }

            3 -> {
                // The store must be a ListStore and the key a String, or the call throws
                // ClassCastException.
                val request = first as StoreRequest
                (request.store as ListStore).putList(
                    request.key as String,
                    second as List<*>
                )
                return null
            }

            4 -> {
                val context: Context = first as Context
                val intent = second as Intent
                val starter = MessagingServiceStarter.getInstance()
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                (starter.messagingEvents as Queue<Intent>).offer(intent)
                val intent2 = Intent("com.google.firebase.MESSAGING_EVENT")
                intent2.setPackage(context.packageName)
                // Resolution runs under the starter's lock and its result is cached in
                // serviceName; if it fails, serviceName stays null and the next call tries again.
                synchronized(starter) {
                    val cachedName = starter.serviceName
                    if (cachedName as String? != null) {
                        s = cachedName as String?
                    } else {
                        val resolveService: ResolveInfo? =
                            context.packageManager.resolveService(intent2, 0)
                        val serviceInfo: ServiceInfo? = resolveService?.serviceInfo
                        if (serviceInfo != null) {
                            val str: String? = serviceInfo.name
                            // A name is cached only for a service declared in this same package; a
                            // service from another package is logged, and the intent goes out
                            // unrestricted.
                            if (context.packageName == serviceInfo.packageName && str != null) {
                                // A name starting with a dot is relative to the package, so
                                // com.example with .MyService becomes com.example.MyService.
                                if (str.startsWith(".")) {
                                    starter.serviceName = (context.packageName + serviceInfo.name)
                                } else {
                                    starter.serviceName = serviceInfo.name
                                }
                                s = starter.serviceName as String?
                            } else {
                                Log.e(
                                    "FirebaseMessaging",
                                    "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name
                                )
                            }
                        } else {
                            Log.e(
                                "FirebaseMessaging",
                                "Failed to resolve target intent service, skipping classname enforcement"
                            )
                        }
                    }
                }
                if (s != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d(
                            "FirebaseMessaging",
                            "Restricting intent to a specific service: ".plus(s)
                        )
                    }
                    intent2.setClassName(context.packageName, s!!)
                }
                try {
                    val componentName: ComponentName?
                    if (starter.hasWakeLockPermission(context)) {
                        componentName = WakefulServiceStarter.startWakefulService(context, intent2)
                    } else {
                        componentName = context.startService(intent2)
                        Log.d(
                            "FirebaseMessaging",
                            "Missing wake lock permission, service start may be delayed"
                        )
                    }
                    // Return codes: 404 when no service matched, 401 on SecurityException, 402
                    // when a background start is refused, and -1 once a component was started.
                    if (componentName == null) {
                        Log.e(
                            "FirebaseMessaging",
                            "Error while delivering the message: ServiceIntent not found."
                        )
                        return 404
                    }
                } catch (e: SecurityException) {
                    Log.e(
                        "FirebaseMessaging",
                        "Error while delivering the message to the serviceIntent",
                        e
                    )
                    return 401
                } catch (e2: IllegalStateException) {
                    Log.e(
                        "FirebaseMessaging",
                        "Failed to start service while in background: $e2"
                    )
                    return 402
                }
                return -1
            }

            5 -> {
                val writer = first as SnapshotWriter
                val snapshot = second as Snapshot
                val file = writer.fileStore
                // Locking on the file store keeps concurrent snapshot writes to the same file from
                // interleaving.
                synchronized(file) {
                    // Mode 0 is Context.MODE_PRIVATE, so each write replaces the earlier contents
                    // instead of appending; the data is written as the UTF-8 bytes of its
                    // toString.
                    val fileOutputStream = file.context.openFileOutput(file.fileName, 0)
                    try {
                        fileOutputStream.write(snapshot.data.toString().toByteArray(Charsets.UTF_8))
                    } finally {
                        fileOutputStream.close()
                    }
                }
                return null
            }

            6 -> {
                val handler = first as TaskHandler
                val holder = second as TaskHolder
                val result = holder.result() as TaskResult
                // This path always ends in a NullPointerException.
                throw NullPointerException()
            }

            else -> {
                // Any other kind ends here, including negative values, and returns whatever
                // Context.d gives for this context and callable.
                return io.opentelemetry.context.Context.d(
                    first as io.opentelemetry.context.Context,
                    second as Callable<*>
                )
            }
        }
    }
}
