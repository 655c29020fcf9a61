/*
 * Use case that holds offer, preference, date formatting, remote config, profile and tracker
 * dependencies. It is also a coroutine scope on the background dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class OffersViewModel(val offerRepo: LoyaltyOffersRepository,
    val sharedPrefs: AppPreferences, val offerDateFormatter: DateCountdownFormatter,
    val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
    val userProfileUseCase: CommPreferencesUpdater,
    val trackerRepo: LoyaltyTrackerRepository) : BaseUseCase<Unit, Unit>(CoroutineDispatchers.background),
        CoroutineScope {

    @JvmField
    var state = 0

    // This use case has no work of its own to run.
    override suspend fun execute(vararg params: Unit) {
    }

    /**
     * Each read creates a new SupervisorJob, so coroutines launched at different times have no
     * shared parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + CoroutineDispatchers.background

}
