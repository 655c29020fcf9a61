/*
 * Fetches offers from the remote API and stores them in the Room offers table and in preferences,
 * then reports stored offers back as a channel of load states. Requests carry an optional loyalty
 * ID, plus latitude, longitude and accuracy when GPS is on and a location is available.
 * saveOfferResponse writes a response in a fixed order: loyalty visits, the empty-array offers
 * step, the category offers tagged by source list, the fuel price lock, the badge flag and the
 * fuel caps. Coroutines run on CoroutineDispatchers.dispatcher under a supervisor job.
 */
package unnamed

import android.os.CancellationSignal
import au.com.jalreto.data.models.fuels.SvFuelPriceLock
import au.com.jalreto.data.models.offers.CategoryOffers
import au.com.jalreto.data.models.offers.SvOfferResponse
import au.com.jalreto.data.models.offers.SvOffers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce

class LoyaltyOffersRepository(
    @JvmField val dao: OffersDao,
    @JvmField val fuelPriceDao: FuelPriceLockDao,
    @JvmField val offersApi: SyviRiaApi,
    @JvmField val userProfileRepo: UserProfileRepo,
    @JvmField val sharedPrefs: AppPreferences,
    @JvmField val locationBluetoothHelper: LocationHelper
     ) : BaseRepository(), CoroutineScope {

    /**
     * The getter builds a new SupervisorJob on every access, so coroutines started from this scope
     * share no parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + CoroutineDispatchers.dispatcher


    suspend fun saveCategoryOffers(categoryOffers: CategoryOffers) {
        // apply sets type on the existing objects rather than on copies, so the offers inside
        // categoryOffers are changed too.
        val basic = categoryOffers.offers.map { it.apply { type = "Basic" } }
        val promo = categoryOffers.promotions.map { it.apply { type = "Promotion" } }
        val membership = categoryOffers.loyalty.map {
            it.apply {
                type = "Loyalty"
            }
        }
        val readyToRedeem = categoryOffers.readyToRedeemRewards.map {
            it.apply {
                type = "Ready"
            }
        }
        val bonus = categoryOffers.bonus.map { it.apply { type = "Bonus" } }
        // The five lists go to the DAO as one array, in the order basic, promotions, loyalty,
        // ready, bonus, with 0 as OffersWriteCallable's last argument where saveOffers passes 1.
        RoomCoroutines.execute(
            dao.database,
            OffersWriteCallable(dao, (basic + promo + membership + readyToRedeem + bonus).toTypedArray().copyOf(), 0)
        )

    }


    suspend fun fetchOffers(storeId: Long) {
        val params = LinkedHashMap<String, String>()
        // The loyalty ID comes from the stored user profile; with no profile or no ID the request
        // is sent without it.
        userProfileRepo.loadUserProfile()?.loyaltyId?.let {
            params["loyaltyId"] = it
        }
        addLocationParams(params)
        val offers = offersApi.getOffersForLocation(storeId, params)
        saveOfferResponse(offers)
    }

    /**
     * Fills params in place and returns that same map; callers ignore the return value and use the
     * mutated map. With GPS off or no current location, the map stays as passed.
     */
    suspend fun addLocationParams(params: LinkedHashMap<String, String>): MutableMap<String, String> {
        if (!locationBluetoothHelper.isGpsEnabled()) return params
        locationBluetoothHelper.getCurrentLocation()?.let {
            params["lat"] = it.latitude.toString()
            params["lon"] = it.longitude.toString()
            params["accuracy"] = it.accuracy.toString()
        }
        return params
    }

    suspend fun fetchOffersByLoyaltyId(loyaltyId: String?) {
        val params = LinkedHashMap<String, String>()
        // A null loyaltyId sends the request without that parameter, unlike fetchOffers, which
        // reads it from the profile.
        loyaltyId?.let { params["loyaltyId"] = it }
        addLocationParams(params)
        val offerResponse = offersApi.getOffers(params)
        saveOfferResponse(offerResponse)
    }


    suspend fun saveOffers(offers: Array<SvOffers>) {
        // An empty array takes a separate DAO path, DaoCallable with 3, instead of writing
        // nothing; saveOfferResponse calls it this way before writing the category offers.
        if (offers.isEmpty()) {
            RoomCoroutines.execute(dao.database, DaoCallable(dao, 3))
            return
        }
        RoomCoroutines.execute(dao.database, OffersWriteCallable(dao, offers.copyOf(), 1))
    }

    /**
     * The offers as a load's states: the stored ones while loading, then, when [fetch], those
     * stored after fetching the offers of [loyaltyId] (with the error when the fetch fails);
     * without a fetch the stored ones.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchWithLoyaltyOffersResult(fetch: Boolean, loyaltyId: String?): ReceiveChannel<ResultWrapper<List<SvOffers>>> = produce {
        // Every state carries a fresh read of the table, so the loading state shows what was
        // stored before any fetch.
        send(LoadingResult(getAllOffers() as List<SvOffers>))
        if (!fetch) {
            send(SuccessResult(getAllOffers() as List<SvOffers>))
            return@produce
        }
        try {
            fetchOffersByLoyaltyId(loyaltyId)
        } catch (e: Exception) {
            send(ErrorResult(getAllOffers() as List<SvOffers>, e))
            return@produce
        }
        send(SuccessResult(getAllOffers() as List<SvOffers>))
    }

    suspend fun getAllOffers(): Any? {
        // A query over the whole table with no bind arguments; the result comes back untyped and
        // the caller casts it to a list.
        val query = RoomQuery.acquire(0, "SELECT * FROM Offers")
        val signal = CancellationSignal()
        return RoomCoroutines.query(dao.database, signal, DaoArgCallable(10, dao, query))
    }


    suspend fun saveFuelPriceLock(data: SvFuelPriceLock?) {
        // The DaoCallable step runs even when data is null; a new lock is only written when one is
        // present.
        RoomCoroutines.execute(fuelPriceDao.database, DaoCallable(fuelPriceDao, 0))
        data?.let { RoomCoroutines.execute(fuelPriceDao.database, DaoArgCallable(2, fuelPriceDao, it)) }
    }


    suspend fun saveOfferResponse(offerResponse: SvOfferResponse) {
        (userProfileRepo.sharedPrefs as AppPreferencesImpl).putValue(offerResponse.loyaltyVisits, "loyalty_visits")
        // Runs the empty-array branch of saveOffers before the category offers are written.
        saveOffers(emptyArray())
        saveCategoryOffers(offerResponse.categoryOffers)
        saveFuelPriceLock(offerResponse.fuelPriceLock)
        offerResponse.rewardTabBadge.let {
            val prefs = sharedPrefs as AppPreferencesImpl
            prefs.putValue(it, "rewardTabBadge")
            prefs.getBoolean("rewardTabBadge", false)
        }
        // When the response has no cap, the stored max and min caps are left as they were.
        offerResponse.fuelPriceLockCap?.let {
            val prefs = sharedPrefs as AppPreferencesImpl
            prefs.putValue(it.maxCap, "max_fuel_cap")
            prefs.putValue(it.minCap, "min_fuel_cap")
        }
    }
}
