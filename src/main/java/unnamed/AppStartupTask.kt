/*
 * Clears the session when run: callSuspend starts clearSession on AppScope and returns Unit at
 * once. clearSession hands this task, with all the repositories and services held in its
 * constructor, to ClearSessionLambda inside a coroutineScope. signOut passes its arguments on to
 * callWithArgs from ArgumentHolder.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class AppStartupTask(
    val syviRiaApi: SyviRiaApi,
    val userProfileRepo: UserProfileRepo,
    val sharedPreferences: AppPreferences,
    val offerRepo: LoyaltyOffersRepository,
    val pushNotificationRepo: NotificationRepository,
    val pushNotificationManager: NotificationDispatcher,
    val appRatingRepo: RatingPreferences,
    val velocityRepo: VelocityResponseStore,
    val trackerRepo: LoyaltyTrackerRepository,
    val payRepo: PaymentMethodsRepository,
    val photoRepo: SelfiePhotoStore,
    val mcoTermsCondRepo: McoTermsCondRepo,
    val mcoRepo: McoRepository,
    val papRepo: PapTransactionRepository,
    val systemAlertRepo: SystemAlertRepository,
    val msalAuthService: MsalAuthManager
) : ArgumentHolder(CoroutineDispatchers.background) {

    override suspend fun callSuspend(args: Array<Any?>): Any? {
        val context: CoroutineContext = StartupExceptionHandler(ExceptionHandlerKey)
        // The launch is not joined, so the caller gets Unit before clearSession finishes, and any
        // failure goes to the StartupExceptionHandler in the context instead of back to the
        // caller.
        AppScope.launch(context + CoroutineDispatchers.launchDispatcher) {
            clearSession()
        }
        return Unit
    }

    suspend fun signOut(args: Array<out Any?> = arrayOf()): Any? = callWithArgs(arrayOf(*args))

    /**
     * coroutineScope suspends until every child the lambda starts in this scope has completed.
     */
    suspend fun clearSession() = coroutineScope { ClearSessionLambda(this@AppStartupTask).invoke(this) }

}
