/*
 * Gets the push token from Firebase and keeps it. Each completed request leads to a coroutine in
 * the view-model scope on the IO dispatcher: TokenReceivedTask on success, or TokenFailureTask
 * when an exception is present. syncStatus needs a stored token before it reports anything. It
 * pairs that token with whether notifications are enabled and whether Play services are available.
 * sendNotificationStatus starts the same task that a successful token answer starts, so the status
 * can be sent again later.
 */
package unnamed

import androidx.core.app.NotificationManagerCompat
import au.com.jalreto.domain.models.notification.NotificationStatus
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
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
    /**
     * Written only in onComplete; a successful answer of null keeps the earlier token.
     */
    var lastToken: String? = null
    val isTokenRetrievalInProgress = AtomicBoolean(false)
    val tokenRequested = AtomicBoolean(false)

    /**
     * Asks Firebase for this install's push token, once; the answer arrives in onComplete.
     */
    fun fcmToken() {
        // compareAndSet makes the request happen once even under concurrent calls. The flag is
        // never reset, so a failed request is not sent again.
        if (tokenRequested.compareAndSet(false, true)) {
            firebaseInstanceWrapper.getToken().addOnCompleteListener(this)
        }
    }

    fun sendNotificationStatus() {
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), CoroutineDispatchers.io, TokenReceivedTask(this, null))
    }

    /**
     * Sends the token with whether pushes can reach the user: notifications switched on for the
     * app and Play services available. Nothing is sent without a token.
     */
    suspend fun syncStatus() {
        val token = lastToken ?: return
        val context = androidUtilsWrapper.context.applicationContext
        val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled() &&
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        notificationUseCase.syncStatuses(NotificationStatus(token, enabled))
    }

    override fun onComplete(
        task: Task<String>
    ) {
        if (task.isSuccessful) {
            val token: String? = task.result
            // Elvis keeps the earlier token when Firebase succeeds but returns null.
            lastToken = token ?: lastToken

            CoroutineLauncher.launch(
                ViewModelScopes.scopeOf(this),
                CoroutineDispatchers.io,
                TokenReceivedTask(this, null)
            )
        } else {
           // A failed task with no exception starts nothing.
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
