/*
 * Locks a fuel price for the first given offer and reports progress through a channel. Loading is
 * sent first, and then exactly one success or error result, unless a failure occurs before the try
 * block. The request body is built from the user's loyalty id and, when one is available, the
 * current location. The server response is saved to the repository, and the stored lock is read
 * back and sent to the caller.
 */
package unnamed

import au.com.jalreto.data.models.fuels.SvFuelPriceOffer
import au.com.jalreto.data.models.offers.SvOfferResponse
import au.com.jalreto.domain.models.fuels.FuelPriceLock
import au.com.jalreto.domain.models.fuels.FuelPriceOffer
import au.com.jalreto.domain.models.users.UserProfile
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

class LockFuelPriceAction(private val offers: Array<FuelPriceOffer>, private val lockHelper: FuelOffersLauncher) {

    suspend fun lockFuelPrice(channel: SendChannel<ResultWrapper<FuelPriceLock>>) {
        channel.send(LoadingResult(isLoading = true))
        // When the offer array is empty, the function sends an ErrorResult and returns before
        // making any network or profile call.
        if (offers.isEmpty()) {
            channel.send(ErrorResult(exception = IllegalArgumentException("Cannot Lock Fuel Price - Fuel Price Offer Not Found!")))
            return
        }

        val locationMap = mutableMapOf<String, String>()
        // This call sits outside the try, so a missing profile or loyalty id throws
        // NullPointerException to the caller rather than sending an ErrorResult.
        val userProfile: UserProfile = lockHelper.getUserProfileUseCase(false)
            .awaitResult()
            .data!!
        locationMap["loyaltyId"] = userProfile.loyaltyId!!

        // When there is no location fix, lat, lon and accuracy are left out, and only loyaltyId is
        // sent.
        lockHelper.locationBluetoothHelper.getCurrentLocation()?.let {
            locationMap["lat"] = it.latitude.toString()
            locationMap["lon"] = it.longitude.toString()
            locationMap["accuracy"] = it.accuracy.toString()
        }

        try {

            // Only offers[0] is submitted. Any further offers in the array are ignored.
            val fuelPriceOffer = offers[0].let {
                SvFuelPriceOffer(
                    it.storeId, it.storeName, it.ean, it.fuel,
                    it.updated, it.price, it.time, it.hash, it.latitude, it.longitude
                )
            }
            val responseLink: SvOfferResponse =
                lockHelper.syviRiaApi.submitFuelPriceLock(locationMap, fuelPriceOffer)
            responseLink.fuelPriceLock?.let {
                lockHelper.offerRepository.saveFuelPriceLock(it)
            }
            lockHelper.offerRepository.saveCategoryOffers(responseLink.categoryOffers)
            // The result reads the stored lock back rather than using the response. An empty table
            // makes first() throw, and that exception is sent as an ErrorResult.
            val savedLock = lockHelper.offerRepository.fuelPriceDao.getAll().first()
            channel.send(SuccessResult(NavigationHelper.toFuelPriceLock(savedLock)))
        } catch (e: Exception) {
            channel.send(ErrorResult(exception = e))
        }
    }
}

/**
 * The first state that is not loading: the profile, or the error that ended the load.
 */
private suspend fun <T> ReceiveChannel<Resource<T>>.awaitResult(): Resource<T> {
    // Loading states are skipped. If the channel closes after sending nothing but Loading,
    // Resource.Completed is returned.
    for (resource in this) {
        if (resource !is Resource.Loading) return resource
    }
    return Resource.Completed
}
