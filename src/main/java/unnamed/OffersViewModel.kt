package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class OffersViewModel(private val offerRepo: LoyaltyOffersRepository,
    private val sharedPrefs: AppPreferences, private val offerDateFormatter: DateCountdownFormatter,
    private val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
    private val userProfileUseCase: CommPreferencesUpdater,
    private val trackerRepo: LoyaltyTrackerRepository) : ArgumentHolder(CoroutineDispatchers.background),
        CoroutineScope {

    @JvmField
    var state = 0

    // This use case has no work of its own to run.
    override suspend fun execute(vararg params: Unit) {
    }

    /**
     * Rebuilt on every read, so DefaultDispatcher.create() runs on each access. With +, the
     * background dispatcher replaces any dispatcher that element carries.
     */
    override val coroutineContext: CoroutineContext
        get() = DefaultDispatcher.create() + CoroutineDispatchers.background

}
