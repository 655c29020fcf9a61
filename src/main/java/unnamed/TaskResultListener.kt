/*
 * Serves as success and failure listener for three Play Services task uses, chosen by kind, with
 * the three constructor arguments given a different meaning in each. On failure, kind 0 reports a
 * failed dynamic module install to a status observable, and any other kind reports Google Pay as
 * unavailable. On success, kind 0 forwards the Google Pay readiness flag, and any other kind
 * publishes parsed rollouts state through an executor.
 */
package unnamed

import android.util.Log
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

// kind selects which callback this listener serves; the meaning of the arguments depends on it.
class TaskResultListener(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) : OnSuccessListener<Any?>, OnFailureListener {

    public override fun onFailure(exception: Exception) {
        val cause: Exception
        if (this.kind != 0) {
            val readyCallback: GooglePayReadyCallback
            val weakReference: java.lang.ref.WeakReference<*>
            val paymentMethod: PaymentMethod
            cause = exception
            // The payment listener is held weakly. If it has been collected, the failure is only
            // logged and nobody is notified.
            weakReference = this.firstArg as WeakReference<*>
            paymentMethod = this.secondArg as PaymentMethod
            readyCallback = this.thirdArg as GooglePayReadyCallback
            Logger2.logError(GooglePayLogging.TAG, "GooglePay readyToPay task is failed.", cause)
            (weakReference.get() as PaymentMethodListener?)?.onAvailabilityResult(false, paymentMethod, readyCallback)
            return
        }
        val module: String = this.firstArg as String
        val installMonitor: DynamicInstallMonitor = this.secondArg as DynamicInstallMonitor
        val status: LoadingVisibilityObservable = this.thirdArg as LoadingVisibilityObservable
        cause = exception
        Log.i("DynamicInstallManager", "Error requesting install of ${module}: ${exception.message}")
        val resultL: PageLoadResult
        // A PagingException supplies its own error code, and any other exception is reported with
        // -100. For example, a plain IOException yields code -100 for the module.
        if (cause !is PagingException) {
            resultL = PageLoadResult.create(0, 6, -100, 0L, 0L, listOf(module), emptyList())
        } else {
            resultL = PageLoadResult.create(0, 6, cause.errorCode(), 0L, 0L, listOf(module), emptyList())
        }
        status.update(resultL)
        // After this final failure status is published, any remaining observer causes an
        // IllegalStateException.
        if (status.hasObservers()) {
            throw IllegalStateException("This DynamicInstallMonitor will not emit any more status updates. You should remove all Observers after null has been emitted.")
        }
    }

    public override fun onSuccess(result: Any?) {
        val rolloutsStateUpdater: RolloutsStateUpdater
        val received: RemoteConfigResult
        if (this.kind != 0) {
            received = result as RemoteConfigResult
            val holder: BiometricCryptoHolder = this.firstArg as BiometricCryptoHolder
            val task: Task<RemoteConfigResult> = this.secondArg as Task<RemoteConfigResult>
            rolloutsStateUpdater = this.thirdArg as RolloutsStateUpdater
            try {
                // The published value is read from the stored task, not from the received
                // argument. A null result publishes nothing, and a RemoteConfigException thrown
                // while reading, parsing or submitting is logged without rethrowing.
                val configResult: RemoteConfigResult? = task.result
                if (configResult != null) {
                    (holder.executor as Executor).execute(IndexedRunnable(rolloutsStateUpdater, (holder.parser as CrossProcessLockHandler).parseRolloutsState(configResult), 0))
                }
                return
            } catch (exception: RemoteConfigException) {
                Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", exception)
                return
            }
        }
        // For kind 0 the task result is the Google Pay readiness Boolean, forwarded only if the
        // weakly held listener is still reachable.
        val isReadyToPay: Boolean = result as Boolean
        val weakReference: WeakReference<*> = this.firstArg as WeakReference<*>
        val paymentMethod: PaymentMethod = this.secondArg as PaymentMethod
        val readyCallback: GooglePayReadyCallback = this.thirdArg as GooglePayReadyCallback
        ((weakReference.get() as PaymentMethodListener?))?.onAvailabilityResult(isReadyToPay, paymentMethod, readyCallback)
    }
}
