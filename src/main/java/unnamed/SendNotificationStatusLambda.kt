/*
 * Implements a suspend lambda by hand that reports push-notification status. It reads the FCM
 * token from the listener and stops if there is none. It then computes whether notifications are
 * usable, calls TokenRefreshAction.refresh, sends one NotificationStatus through
 * notificationUseCase and then runs updateUseCase with no parameters. Label 0 starts the work,
 * label 1 resumes after the status send, and label 2 resumes after the update.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.core.app.NotificationManagerCompat

import au.com.jalreto.domain.models.notification.NotificationStatus

import com.google.android.gms.common.GoogleApiAvailability

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SendNotificationStatusLambda(
    @JvmField val tokenListener: FcmTokenListener,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var currentListener: FcmTokenListener? = null

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SendNotificationStatusLambda(tokenListener, completion) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SendNotificationStatusLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val listener: FcmTokenListener
        when (label) {
            0 -> {
                result.getOrThrow()
                listener = tokenListener
                // With no token, neither use case runs and refresh is not called.
                val token = listener.token ?: return Unit
                val androidUtilsWrapper = listener.androidUtilsWrapper
                val applicationContext = androidUtilsWrapper.context.applicationContext
                // Play Services is checked only when notifications are enabled; a result of 0 is
                // ConnectionResult.SUCCESS.
                val enabled = if (NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) {
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(androidUtilsWrapper.context) == 0
                } else {
                    false
                }
                TokenRefreshAction.refresh()
                val statuses = arrayOf(NotificationStatus(token, enabled))
                // The listener is kept in a field because locals do not survive suspension; branch
                // 1 reads it back.
                currentListener = listener
                label = 1
                if (listener.notificationUseCase.run(statuses, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                // A failed status send is rethrown here, so the update never runs after a failure.
                listener = currentListener!!
                result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val updateUseCase = listener.updateUseCase
        // The field is cleared before the second suspension because the label-2 resume only
        // returns.
        currentListener = null
        label = 2
        if (updateUseCase.run(emptyArray<Unit>(), this) === coroutineSuspended) {
            return coroutineSuspended
        }
        return Unit
    }
}
