/*
 * Serves several unrelated callback interfaces from one class: `kind` picks which branch of each
 * multi-branch method runs, and `target` is the object that branch casts and acts on. For kind 0,
 * then(Task) handles a report-enqueue result and deletes the report file on success. For kind 1 it
 * counts down a latch. For any other kind it turns a messaging response Bundle into a string or an
 * IOException. A target of the wrong type shows up only as a ClassCastException when the callback
 * fires, not at construction.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.microsoft.identity.common.internal.broker.InstallCertActivityLauncher
import com.microsoft.identity.common.internal.providers.oauth2.WebViewAuthorizationFragment
import java.io.IOException
import java.util.concurrent.CountDownLatch
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

// Shared callback object: `kind` selects the behaviour, `target` is the captured object
class CallbackDispatcher3(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, in7, xe7, k7, zk6, tp7, EventListener.Factory {

    /**
     * Ignores the incoming result and returns a completed task that wraps `target` cast to ly0,
     * whatever `kind` is.
     */
    override fun then(result: Any?): Task<Any?> =
        Tasks.forResult(target as ly0)

    override fun then(task: Task<Any?>): Any? = when (kind) {
        0 -> {
            if (task.isSuccessful) {
                val result = task.result as xw
                val logger = t76.b
                logger.g("Crashlytics report successfully enqueued to DataTransport: " + result.b)
                val reportFile = result.c
                // A failed delete is only logged, and the branch still returns true because the
                // enqueue itself succeeded.
                if (reportFile.delete()) {
                    logger.g("Deleted report file: " + reportFile.path)
                } else {
                    logger.l("Crashlytics could not delete report file: " + reportFile.path, null)
                }
                true
            } else {
                // On failure the report file is left in place and false is returned.
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
                false
            }
        }
        1 -> {
            (target as CountDownLatch).countDown()
            null
        }
        else -> {
            // getResult(IOException::class.java) rethrows an IOException failure as it is, and a
            // null Bundle becomes SERVICE_NOT_AVAILABLE.
            val result = task.getResult(IOException::class.java) as Bundle?
                ?: throw IOException("SERVICE_NOT_AVAILABLE")
            // Lookup order is registration_id, then unregistered, then error; the first non-null
            // string wins. An error of "RST" becomes INSTANCE_ID_RESET, other error text is thrown
            // as the message, and a Bundle with none of the keys is logged and thrown as
            // SERVICE_NOT_AVAILABLE.
            result.getString("registration_id")
                ?: result.getString("unregistered")
                ?: run {
                    val errorMessage = result.getString("error")
                    when {
                        "RST" == errorMessage -> throw IOException("INSTANCE_ID_RESET")
                        errorMessage != null -> throw IOException(errorMessage)
                        else -> {
                            // The fresh Throwable is passed only so the log line carries the
                            // current stack trace.
                            Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                            throw IOException("SERVICE_NOT_AVAILABLE")
                        }
                    }
                }
        }
    }

    /**
     * Kind 9 forwards to InstallCertActivityLauncher.q; every other kind treats `target` as a
     * WebViewAuthorizationFragment and `value` as a nullable Boolean.
     */
    override fun a(value: Any?) {
        when (kind) {
            9 -> InstallCertActivityLauncher.q(target as InstallCertActivityLauncher, value as j7?)
            else -> WebViewAuthorizationFragment.i(target as WebViewAuthorizationFragment, value as Boolean?)
        }
    }

    /**
     * Ignores `kind`: the event is turned into a JSON string by br6.b.z, logged, and returned as
     * UTF-8 bytes.
     */
    override fun apply(event: Any?): Any? {
        val json = br6.b.z(event as ar6)
        Log.d("EventGDTLogger", "Session Event: $json")
        return json.toByteArray(Charsets.UTF_8)
    }

    override fun b() {
        (target as tg3).n()
    }

    override fun c(nativeViewHierarchyManager: nn4) {
        val view = nativeViewHierarchyManager.j((target as vj6).a)
        // Only a view of type eh6 gets g(); any other result from j is skipped without error.
        if (view is eh6) {
            view.g()
        }
    }

    override fun create(call: Call): EventListener =
        Util.a(target as EventListener, call)

    fun d(): Boolean = when (kind) {
        11 -> {
            val owner = target as i91
            val listener = owner.Q1
            // Chains into the dispatcher stored in Q1 and reuses its answer; a null Q1 counts as
            // not handled.
            val handled = if (listener != null) (listener as CallbackDispatcher3).d() else false
            val state = owner.S1
            // Clearing the flag after removing S1.d means the removal happens only once until the
            // flag is set again.
            if (state.a) {
                (state.d as dz4).remove()
                state.a = false
            }
            handled
        }
        else -> {
            pk6.k(target as pk6)
            false
        }
    }

    /**
     * Needs a two-level target: this dispatcher's target is another dispatcher, whose own target
     * is an xg3.
     */
    fun e(value: String): String? {
        val outer = target as CallbackDispatcher3
        val payload = wc5.d(vk3.d(value, true))
        val source = outer.target as xg3
        val context = source.c.e as Context
        val config = source.d
        // e(context, config) runs before the g(config) check, so the check sees the payload after
        // that call.
        payload.e(context, config)
        if (!payload.g(config)) {
            nf3.s.b("Removing payload that is no longer allowed")
            return null
        }
        // The payload's h() result is returned as a string only when g(config) allowed it.
        return payload.h().toString()
    }
}
