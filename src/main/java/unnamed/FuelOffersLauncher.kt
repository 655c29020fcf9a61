package unnamed

import au.com.jalreto.domain.models.fuels.FuelPriceOffer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

class FuelOffersLauncher(
    private val offerRepo: LoyaltyOffersRepository,
    val syviRiaApi: SyviRiaApi,
    private val userProfileUseCase: CommPreferencesUpdater,
    val locationBluetoothHelper: LocationHelper
): ArgumentHolder<Flow<Result<String>>>(dispatchers = CoroutineDispatchers.background),
    CoroutineScope {

    /**
     * A new context is built on every access from ScopeElementFactory's element plus the
     * background dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + CoroutineDispatchers.background

    /**
     * Starts LockFuelPriceAction in this scope and exposes its output as a Flow of Result values.
     */
    override suspend fun run(vararg offers: FuelPriceOffer): Flow<Result<String>> =
        FlowOps.adapt(
            FlowOps.toFlow(
                CoroutineBuilders.start(this, null, LockFuelPriceAction(offers, this, null), 3)
            )
        )


}
