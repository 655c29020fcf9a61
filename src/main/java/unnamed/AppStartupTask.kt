package unnamed

import kotlin.coroutines.CoroutineContext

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
) : ArgumentHolder<Unit, Unit>(CoroutineDispatchers.background) {

    /**
     * Returns as soon as the job is launched, so the session may not be cleared yet when callers
     * continue.
     */
    override suspend fun callSuspend(args: Array<out Unit>) {
        val context: CoroutineContext = StartupExceptionHandler(ExceptionHandlerKey)
        // Runs on AppScope, so cancelling the caller does not stop clearSession. Any failure goes
        // to StartupExceptionHandler.
        AppScope.launch(context + CoroutineDispatchers.launchDispatcher) {
            clearSession()
        }
    }

}
