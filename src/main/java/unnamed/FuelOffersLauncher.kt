/*
 * Locks fuel prices for offers: callSuspend casts its untyped arguments to FuelPriceOffer and
 * calls run, which starts a producer coroutine in this scope. That coroutine gives
 * LockFuelPriceAction the offers and this launcher, and the action writes results into the
 * channel, which run returns as a Flow.
 */
package unnamed

import au.com.jalreto.domain.models.fuels.FuelPriceLock
import au.com.jalreto.domain.models.fuels.FuelPriceOffer
import au.com.jalreto.domain.models.users.UserProfile
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow

class FuelOffersLauncher(
    private val offerRepo: LoyaltyOffersRepository,
    val syviRiaApi: SyviRiaApi,
    private val userProfileUseCase: CommPreferencesUpdater,
    val locationBluetoothHelper: LocationHelper
): ArgumentHolder(CoroutineDispatchers.background),
    CoroutineScope {

    /**
     * The offers repository, under the name the lock action reads it by.
     */
    val offerRepository: LoyaltyOffersRepository
        get() = offerRepo

    /**
     * The user profile states; true asks for a fresh fetch.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getUserProfileUseCase(fetch: Boolean): ReceiveChannel<Resource<UserProfile?>> =
        userProfileUseCase(fetch) as ReceiveChannel<Resource<UserProfile?>>

    @Suppress("UNCHECKED_CAST")
    override suspend fun callSuspend(args: Array<Any?>): Any? =
        run(*args.map { it as FuelPriceOffer }.toTypedArray())

    /**
     * Each read builds a new SupervisorJob, so coroutines started from separate reads share no
     * parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + CoroutineDispatchers.background

    suspend fun run(vararg offers: FuelPriceOffer): Flow<ResultWrapper<FuelPriceLock>> =
        produce<ResultWrapper<FuelPriceLock>> {
            // produce closes the channel when lockFuelPrice returns; consumeAsFlow allows the
            // returned flow to be collected only once.
            LockFuelPriceAction(arrayOf(*offers), this@FuelOffersLauncher).lockFuelPrice(channel)
        }.consumeAsFlow()


}
