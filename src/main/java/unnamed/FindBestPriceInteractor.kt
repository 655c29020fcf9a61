package unnamed

import au.com.jalreto.data.models.fuels.SvFuelPrice
import au.com.jalreto.data.models.fuels.SvStoreInfo
import au.com.jalreto.domain.models.fuels.FindBestPriceRequest
import au.com.jalreto.domain.models.fuels.FuelBestPrice
import au.com.jalreto.domain.models.fuels.FuelPriceOffer
import au.com.jalreto.exceptions.FindBestFuelPriceException
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce

/**
 * Finds the cheapest price of a fuel at the stores near a location. The results come one after
 * the other: a LoadingResult, a LoadingResult with the nearby stores, then a SuccessResult with the
 * best offer among them, or an ErrorResult instead.
 */
class FindBestPriceInteractor(private val syviRiaApi: SyviRiaApi) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + CoroutineDispatchers.io

    @OptIn(ExperimentalCoroutinesApi::class)
    fun findBestPrice(request: FindBestPriceRequest): ReceiveChannel<ResultWrapper<FuelBestPrice>> = produce {
        send(LoadingResult(null))
        try {
            val response = syviRiaApi.findBestPrice(
                mapOf(
                    "fuel" to request.fuel,
                    "lat" to request.latitude.toString(),
                    "lon" to request.longitude.toString()
                )
            )
            val stores = response.storeNearBy.map { it.toStoreInfo() }
            send(LoadingResult(FuelBestPrice(null, stores)))

            // The lowest price of the requested fuel wins; on a tie the nearer store, listed
            // first, keeps it.
            var bestStore: SvStoreInfo? = null
            var bestPrice: SvFuelPrice? = null
            for (store in response.storeNearBy) {
                for (price in store.fuelPrices.orEmpty()) {
                    val value = price.price ?: continue
                    if (price.fuelType == request.fuel && (bestPrice == null || value < bestPrice.price!!)) {
                        bestStore = store
                        bestPrice = price
                    }
                }
            }
            if (bestStore == null || bestPrice == null) {
                send(ErrorResult(null, FindBestFuelPriceException("No store nearby sells this fuel right now.")))
                return@produce
            }
            val offer = FuelPriceOffer(
                bestStore.id,
                bestStore.name,
                bestPrice.ean ?: "",
                request.fuel,
                bestPrice.updated ?: Date(),
                bestPrice.price!!,
                response.time,
                response.hash,
                bestStore.coordinates.latitude,
                bestStore.coordinates.longitude
            )
            send(SuccessResult(FuelBestPrice(offer, stores)))
        } catch (e: Exception) {
            send(ErrorResult(null, e))
        }
    }
}
