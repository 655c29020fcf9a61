package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.atomic.AtomicBoolean

class FcmTokenListener(
    val notificationUseCase: NotificationStatusSyncUseCase,
    val logWriter: LogErrorsUseCase,
    val firebaseInstanceWrapper: FirebaseInstanceWrapper,
    val fplSavingNotificationUseCase: FuelPriceLockNotifier,
    val androidUtilsWrapper: AndroidUtilsWrapper
) : ScopedViewModel(), OnCompleteListener<String> {
    var lastToken: String? = null
    val isTokenRetrievalInProgress = AtomicBoolean(false)

    override fun onComplete(
        task: Task<String>
    ) {
        if (task.isSuccessful) {
            val token: String? = task.result
            // A null result keeps the previous token instead of clearing it.
            lastToken = token ?: lastToken

            // Follow-up work runs on the IO dispatcher in this view model's scope, not inside the
            // completion callback.
            CoroutineLauncher.launch(
                ViewModelScopes.scopeOf(this),
                CoroutineDispatchers.io,
                TokenReceivedTask(this, null)
            )
        } else {
           // A failed task that carries no exception launches nothing.
           task.exception?.let { exception ->
               CoroutineLauncher.launch(
                   ViewModelScopes.scopeOf(this),
                   CoroutineDispatchers.io,
                   TokenFailureTask(this, exception, null)
               )
           }
        }
    }
}
